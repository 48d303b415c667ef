package h6;

/**
 * Stand-in: Apollo's internal Utils under the package name that com/amazonaws/myCoke imports;
 * b is the minified name of checkNotNull. Both hand on to the real
 * com.apollographql.apollo.api.internal.Utils.
 */
public final class Utils {
  private Utils() {
  }

  public static <T> T b(T reference, Object errorMessage) {
    return com.apollographql.apollo.api.internal.Utils.checkNotNull(reference, errorMessage);
  }

  public static <T> T checkNotNull(T reference, Object errorMessage) {
    return com.apollographql.apollo.api.internal.Utils.checkNotNull(reference, errorMessage);
  }
}
