/*
 * A parcelable cache key holding an id and string extras. It is written as the id, then the entry
 * count, then each key and value in map iteration order, so a reader must consume fields in that
 * order.
 */
package cache.model

import parcelables.ParcelCreator

import android.os.Parcel
import android.os.Parcelable

data class CacheKey(
	val id: String,
	val extras: Map<String, String>,
) : Parcelable {
	override fun describeContents() = 0

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(id)
		parcel.writeInt(extras.size)
		extras.forEach {
			parcel.writeString(it.key)
			parcel.writeString(it.value)
		}
	}

	override fun toString(): String {
		return "Key(key=$id, extras=$extras)"
	}

	companion object {
		@Suppress("unused")
		@JvmField
		val CREATOR = ParcelCreator(12)
	}
}
