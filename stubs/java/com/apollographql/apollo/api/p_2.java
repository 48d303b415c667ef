package com.apollographql.apollo.api;

import java.util.List;

/**
 * Stand-in: minified name of Apollo's ResponseWriter, used by com/amazonaws/myCoke.
 * a = writeInt, b = writeCustom, c = writeList, d = writeBoolean, e = writeString, f = writeDouble,
 * g = writeObject; b_2 = ListWriter, a_2 = ListItemWriter (a = writeString, b = writeObject).
 * of(writer) hands each call on to a real ResponseWriter of aws-android-sdk-appsync-api.
 */
public interface p_2 {
  void a(l_2 field, Integer value);

  void b(l_2.c_2 field, Object value);

  void c(l_2 field, List values, b_2 listWriter);

  void d(l_2 field, Boolean value);

  void e(l_2 field, String value);

  void f(l_2 field, Double value);

  void g(l_2 field, n_2 marshaller);

  interface b_2 {
    void write(Object value, a_2 listItemWriter);
  }

  interface a_2 {
    void a(Object value);

    void b(n_2 marshaller);
  }

  static p_2 of(final ResponseWriter writer) {
    return new p_2() {
      @Override
      public void a(l_2 field, Integer value) {
        writer.writeInt(field.field(), value);
      }

      @Override
      public void b(l_2.c_2 field, Object value) {
        writer.writeCustom(field.field(), value);
      }

      @Override
      public void c(l_2 field, List values, final b_2 listWriter) {
        writer.writeList(field.field(), values, new ResponseWriter.ListWriter() {
          @Override
          public void write(Object value, final ResponseWriter.ListItemWriter itemWriter) {
            listWriter.write(value, new a_2() {
              @Override
              public void a(Object item) {
                itemWriter.writeString(item);
              }

              @Override
              public void b(n_2 marshaller) {
                itemWriter.writeObject(marshaller);
              }
            });
          }
        });
      }

      @Override
      public void d(l_2 field, Boolean value) {
        writer.writeBoolean(field.field(), value);
      }

      @Override
      public void e(l_2 field, String value) {
        writer.writeString(field.field(), value);
      }

      @Override
      public void f(l_2 field, Double value) {
        writer.writeDouble(field.field(), value);
      }

      @Override
      public void g(l_2 field, n_2 marshaller) {
        writer.writeObject(field.field(), marshaller);
      }
    };
  }
}
