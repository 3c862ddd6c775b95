package parcel;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.common.zzag;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import annotations2.KeepAnnotation;

import com.google.android.gms.common.util.Base64Utils;

import java.util.ArrayList;

/**
 * <b>Parcelable</b>工具类
 */
@KeepAnnotation
public final class ParcelUtils {

	/**
	 * Holds only static helpers; the private constructor blocks instances.
	 */
	private ParcelUtils() {
	}

	/**
	 * <b>byte数组</b>转<b>Parcelable</b>结构，相当于一种反序列化或解码<br/>
	 * 使用示例
	 * <pre><code>
	 *  public  class User implements SafeParcelable{
	 * 		 private String name;
	 * 		 private int age;
	 * 		 public User(Parcel parcel){
	 * 			 this.name = parcel.readString();
	 * 			 this.age = parcel.readInt();
	 * 		 }
	 * 		 public void writeToParcel(Parcel dest, int flags) {
	 *			dest.writeString(name);
	 *			dest.writeInt(age);
	 *		}
	 *
	 *       public static final SafeParcelable.Creator<User> CREATOR = new Creator<User>() {
	 *          public User createFromParcel(Parcel parcel) {
	 *              return new User(parcel);
	 *          }
	 *          public User[] newArray(int size) {
	 *              return new User[size];
	 *          }
	 *       };
	 *   }
	 *
	 *
	 *   ParcelUtils.fromBytes(bytes,User.CREATOR);
	 * </code></pre>
	 *
	 * @see #putParcelableInIntent(SafeParcelable, Intent, String)
	 * @see #fromIntentExtra(Intent, String, Parcelable.Creator)
	 * @see Parcel#unmarshall(byte[], int, int)
	 */
	@KeepAnnotation
	@NonNull
	public static <T extends SafeParcelable> T fromBytes(@NonNull byte[] data, @NonNull Parcelable.Creator<T> creator) {
		Preconditions.checkNotNull(creator);
		Parcel obtain = Parcel.obtain();
		obtain.unmarshall(data, 0, data.length);
		// unmarshall leaves the read position at the end of the data, so it must be reset to 0 or
		// the creator would read nothing.
		obtain.setDataPosition(0);
		// The creator reads fields in the order writeToParcel wrote them, so the bytes must come
		// from toByteArray for the same type.
		T t = creator.createFromParcel(obtain);
		obtain.recycle();
		return t;
	}

	@KeepAnnotation
	@Nullable
	public static <T extends SafeParcelable> T fromIntentExtra(@NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
		// Null when the extra is absent or holds a value of another type; fromBytes is never
		// called with null.
		byte[] byte_array_extra = intent.getByteArrayExtra(name);
		if (byte_array_extra == null) {
			return null;
		}
		return fromBytes(byte_array_extra, creator);
	}

	@KeepAnnotation
	@NonNull
	public static <T extends SafeParcelable> T fromBase64String(@NonNull String base64String, @NonNull Parcelable.Creator<T> creator) {
		// The string must come from toBase64String, which encodes with the matching
		// Base64Utils.encode.
		return fromBytes(Base64Utils.decode(base64String), creator);
	}

	@Deprecated
	@Nullable
	public static <T extends SafeParcelable> ArrayList<T> readListFromBundle(@NonNull Bundle RawData, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
		// Reads the per-item format written by putListInBundle. If another Serializable is stored
		// under this key, the cast throws ClassCastException.
		ArrayList<byte[]> byteArrayList = (ArrayList<byte[]>) RawData.getSerializable(key);
		if (byteArrayList == null) {
			return null;
		}
		// Sized up front. Items keep the order they were stored in.
		ArrayList<T> arrayList = new ArrayList<T>(byteArrayList.size());
		for (int i = 0, size = byteArrayList.size(); i < size; i++) {
			arrayList.add(fromBytes(byteArrayList.get(i), creator));
		}
		return arrayList;
	}
	
	@KeepAnnotation
	@Nullable
	public static <T extends SafeParcelable> ArrayList<T> readListFromBundleBytes(@NonNull Bundle RawData, @NonNull String key, @NonNull Parcelable.Creator<T> creator) {
		// Reads the single-parcel format of putListBytesInBundle, which is not interchangeable
		// with the readListFromBundle format.
		return fromByteArrayList(RawData.getByteArray(key), creator);
	}

	@Nullable
	public static <T extends SafeParcelable> ArrayList<T> fromByteArrayList(@Nullable byte[] bytes, @NonNull Parcelable.Creator<T> creator) {
		if (bytes == null) {
			return null;
		}
		Parcel obtain = Parcel.obtain();
		obtain.unmarshall(bytes,0, bytes.length);
		obtain.setDataPosition(0);
		// The try/finally returns the parcel to the pool even when a creator throws.
		try {
			ArrayList<T> arrayList = new ArrayList<T>();
			// The data must have been written with writeTypedList, as marshallList does.
			obtain.readTypedList(arrayList, creator);
			return arrayList;
		} finally {
			obtain.recycle();
		}
	}

	@Deprecated
	@KeepAnnotation
	@Nullable
	public static <T extends SafeParcelable> ArrayList<T> readListFromIntent(@NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
		// Same per-item format as readListFromBundle, written by putListInIntent.
		ArrayList<byte[]> byteArrayList = (ArrayList<byte[]>) intent.getSerializableExtra(name);
		if (byteArrayList == null) {
			return null;
		}
		ArrayList<T> arrayList = new ArrayList<T>(byteArrayList.size());
		for (int i = 0, size = byteArrayList.size(); i < size; i++) {
			arrayList.add(fromBytes(byteArrayList.get(i), creator));
		}
		return arrayList;
	}

	@KeepAnnotation
	@Nullable
	public static <T extends SafeParcelable> ArrayList<T> readListFromIntentBytes(@NonNull Intent intent, @NonNull String name, @NonNull Parcelable.Creator<T> creator) {
		return fromByteArrayList(intent.getByteArrayExtra(name), creator);
	}

	@Deprecated
	public static <T extends SafeParcelable> void putListInBundle(@NonNull Iterable<T> ts, @NonNull Bundle bundle, @NonNull String key) {
		// Each item is marshalled into its own byte array. readListFromBundle reads this format
		// back.
		ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
		for (T t : ts) {
			arrayList.add(toByteArray(t));
		}
		bundle.putSerializable(key, arrayList);
	}

	public static <T extends SafeParcelable> void putListBytesInBundle(@NonNull Iterable<T> ts, @NonNull Bundle bundle, @NonNull String key) {
		// The whole list goes into one parcel. readListFromBundleBytes reads it back.
		bundle.putByteArray(key, marshallList(ts));
	}

	@Deprecated
	@KeepAnnotation
	public static <T extends SafeParcelable> void putListInIntent(@NonNull Iterable<T> properties, @NonNull Intent intent, @NonNull String name) {
		ArrayList<byte[]> arrayList = new ArrayList<byte[]>();
		for (T t : properties) {
			arrayList.add(toByteArray(t));
		}
		// readListFromIntent reads this format back.
		intent.putExtra(name, arrayList);
	}

	@KeepAnnotation
	public static <T extends SafeParcelable> void putListBytesInIntent(@NonNull Iterable<T> ts, @NonNull Intent intent, @NonNull String key) {
		// readListFromIntentBytes reads this format back.
		intent.putExtra(key, marshallList(ts));
	}


	/**
	 * <b>Parcelable</b> 逆向的过程，类似于一种序列化<br/>
	 *
	 * 使用示例
	 * <pre><code>
	 * public  class User implements SafeParcelable{
	 * 	 private String name;
	 * 	 private int age;
	 * 	 public User(Parcel parcel){
	 * 		 this.name = parcel.readString();
	 * 		 this.age = parcel.readInt();
	 * 	 }
	 * 	 public void writeToParcel(Parcel dest, int flags) {
	 *		dest.writeString(name);
	 *		dest.writeInt(age);
	 *     }
	 *
	 *   public static final SafeParcelable.Creator<User> CREATOR = new Creator<User>() {
	 *      public User createFromParcel(Parcel parcel) {
	 *          return new User(parcel);
	 *      }
	 *      public User[] newArray(int size) {
	 *          return new User[size];
	 *      }
	 *   };
	 *  }
	 *
	 *  User user = new User();
	 * 	byte[] userBytes = ParcelUtils.toByteArray(user);
	 * </code></pre>
	 *
	 * @see #putParcelableInIntent(SafeParcelable, Intent, String)
	 * @see #fromIntentExtra(Intent, String, Parcelable.Creator)
	 * @see Parcel#marshall();
	 */
	@KeepAnnotation
	@NonNull
	public static  <T extends SafeParcelable> byte[] toByteArray(@NonNull T data) {
		Parcel obtain = Parcel.obtain();
		// Flags 0 means a plain write, not a return-value write.
		data.writeToParcel(obtain, 0);
		// marshall copies the bytes out, so the parcel can be recycled right after. Parcel bytes
		// are not a stable storage format, so don't persist them across app versions.
		byte[] marshall = obtain.marshall();
		obtain.recycle();
		return marshall;
	}

	@KeepAnnotation
	public static <T extends SafeParcelable> void putParcelableInIntent(@NonNull T value, @NonNull Intent intent, @NonNull String name) {
		// fromIntentExtra with the matching creator reads this back.
		intent.putExtra(name, toByteArray(value));
	}

	@KeepAnnotation
	@NonNull
	public static <T extends SafeParcelable> String toBase64String(@NonNull T properties) {
		// fromBase64String reads this back.
		return Base64Utils.encode(toByteArray(properties));
	}

	private static <T extends SafeParcelable> byte[] marshallList(Iterable<T> properties) {
		Parcel obtain = Parcel.obtain();
		try {
			// Written as a typed list so fromByteArrayList can read it back with readTypedList.
			obtain.writeTypedList(zzag.zzj(properties));
			return obtain.marshall();
		} finally {
			obtain.recycle();
		}
	}

}
