/*
 * Abstract base describing a remote model, with a shared static map from a_2 keys to names that
 * starts empty. Its equals, hashCode and toString compare, hash and print only null values, never
 * instance state.
 */
package mlkit.remotemodel;

import com.google.android.gms.common.annotation.KeepForSdk;
import com.google.android.gms.common.internal.Objects;
import com.google.android.gms.internal.mlkit_common.zzw;
import com.google.android.gms.internal.mlkit_common.zzx;
import com.google.mlkit.common.sdkinternal.model.a_2;

import java.util.EnumMap;

/** Remote model description. */
public abstract class RemoteModel {

  /** Map of base model to model name. */
  public static final EnumMap<a_2, String> modelTypes;

  static {
    // A second map is created here but never kept.
    new EnumMap<>(a_2.class);
    modelTypes = new EnumMap<>(a_2.class);
  }

  @KeepForSdk
  public static String getBaseModelName() {

    // Looks up a null key and appends the string form of the result to the fixed prefix; the
    // prefix alone is returned only when that string is empty.
    String valueOf = String.valueOf(modelTypes.get(null));
    if (valueOf.length() != 0) {
      return "COM.GOOGLE.BASE_".concat(valueOf);
    } else {
      return new String("COM.GOOGLE.BASE_");
    }
  }

  @Override
  public final boolean equals(Object o) {

    if (o == this) {
      return true;
    }
    if (!(o instanceof RemoteModel)) {
      return false;
    } else {
      // Each test compares null with null, so every pair of RemoteModel instances is equal, which
      // keeps this in step with hashCode returning one value for all instances.
      if (Objects.equal(null, null)
          && Objects.equal(null, null)
          && Objects.equal(null, null)) {
        return true;
      }
      return false;
    }
  }

  @Override
  public final int hashCode() {

    return Objects.hashCode(null, null, null);
  }

  @Override
  public final String toString() {

    zzw zzw1 = zzx.zzb("RemoteModel");
    zzw1.zza("modelName", null);
    zzw1.zza("baseModel", null);
    zzw1.zza("modelType", null);
    return zzw1.toString();
  }
}
