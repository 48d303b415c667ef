package com.apollographql.apollo.api;

import java.util.List;

/**
 * Stand-in: minified name of Apollo's ResponseReader, used by com/amazonaws/myCoke.
 * a = readCustomType, b = readObject, c = readInt, d = readList, e = readBoolean, f = readDouble,
 * g = readString; c_2 = ObjectReader, b_2 = ListReader, a_2 = ListItemReader (a = readString,
 * b = readObject). of(reader) hands each call on to a real ResponseReader of
 * aws-android-sdk-appsync-api.
 */
public interface o_2 {
  <T> T a(l_2.c_2 field);

  <T> T b(l_2 field, c_2<T> objectReader);

  Integer c(l_2 field);

  <T> List<T> d(l_2 field, b_2<T> listReader);

  Boolean e(l_2 field);

  Double f(l_2 field);

  String g(l_2 field);

  interface c_2<T> {
    T read(o_2 reader);
  }

  interface b_2<T> {
    T read(a_2 listItemReader);
  }

  interface a_2 {
    String a();

    <T> T b(c_2<T> objectReader);
  }

  static o_2 of(final ResponseReader reader) {
    return new o_2() {
      @Override
      public <T> T a(l_2.c_2 field) {
        return reader.readCustomType(field.field());
      }

      @Override
      public <T> T b(l_2 field, final c_2<T> objectReader) {
        return reader.readObject(field.field(), new ResponseReader.ObjectReader<T>() {
          @Override
          public T read(ResponseReader objectFieldReader) {
            return objectReader.read(of(objectFieldReader));
          }
        });
      }

      @Override
      public Integer c(l_2 field) {
        return reader.readInt(field.field());
      }

      @Override
      public <T> List<T> d(l_2 field, final b_2<T> listReader) {
        return reader.readList(field.field(), new ResponseReader.ListReader<T>() {
          @Override
          public T read(final ResponseReader.ListItemReader itemReader) {
            return listReader.read(new a_2() {
              @Override
              public String a() {
                return itemReader.readString();
              }

              @Override
              public <U> U b(final c_2<U> objectReader) {
                return itemReader.readObject(new ResponseReader.ObjectReader<U>() {
                  @Override
                  public U read(ResponseReader objectFieldReader) {
                    return objectReader.read(of(objectFieldReader));
                  }
                });
              }
            });
          }
        });
      }

      @Override
      public Boolean e(l_2 field) {
        return reader.readBoolean(field.field());
      }

      @Override
      public Double f(l_2 field) {
        return reader.readDouble(field.field());
      }

      @Override
      public String g(l_2 field) {
        return reader.readString(field.field());
      }
    };
  }
}
