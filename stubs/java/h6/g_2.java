package h6;

/**
 * Stand-in: minified name of Apollo's internal Utils, used by com/amazonaws/myCoke; b = checkNotNull,
 * handed on to the real com.apollographql.apollo.api.internal.Utils.
 */
public final class g_2 {
  private g_2() {
  }

  public static <T> T b(T reference, Object errorMessage) {
    return com.apollographql.apollo.api.internal.Utils.checkNotNull(reference, errorMessage);
  }
}
