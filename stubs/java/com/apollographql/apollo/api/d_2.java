package com.apollographql.apollo.api;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * Stand-in: minified name of Apollo's InputFieldWriter, used by com/amazonaws/myCoke.
 * a = writeInt, b = writeList, c = writeObject, e = writeString, f = writeBoolean;
 * b_2 = ListWriter, a_2 = ListItemWriter (a = writeObject). of(writer) hands each call on to a real
 * InputFieldWriter of aws-android-sdk-appsync-api (its IOException comes out unchecked, as the
 * callers declare none).
 */
public interface d_2 {
  void a(String fieldName, Integer value);

  void b(String fieldName, b_2 listWriter);

  void c(String fieldName, InputFieldMarshaller marshaller);

  void e(String fieldName, String value);

  void f(String fieldName, Boolean value);

  interface b_2 {
    void write(a_2 listItemWriter);
  }

  interface a_2 {
    void a(InputFieldMarshaller marshaller);
  }

  static d_2 of(final InputFieldWriter writer) {
    return new d_2() {
      @Override
      public void a(String fieldName, Integer value) {
        try {
          writer.writeInt(fieldName, value);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }

      @Override
      public void b(String fieldName, final b_2 listWriter) {
        try {
          writer.writeList(fieldName, listWriter == null ? null : new InputFieldWriter.ListWriter() {
          @Override
          public void write(final InputFieldWriter.ListItemWriter itemWriter) throws IOException {
            listWriter.write(new a_2() {
              @Override
              public void a(InputFieldMarshaller marshaller) {
                try {
                  itemWriter.writeObject(marshaller);
                } catch (IOException e) {
                  throw new UncheckedIOException(e);
                }
              }
            });
          }
        });
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }

      @Override
      public void c(String fieldName, InputFieldMarshaller marshaller) {
        try {
          writer.writeObject(fieldName, marshaller);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }

      @Override
      public void e(String fieldName, String value) {
        try {
          writer.writeString(fieldName, value);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }

      @Override
      public void f(String fieldName, Boolean value) {
        try {
          writer.writeBoolean(fieldName, value);
        } catch (IOException e) {
          throw new UncheckedIOException(e);
        }
      }
    };
  }
}
