/*
 * Holds a single keyword string and writes it to or rebuilds it from an Android Parcel.
 */
package com.evlavik.hsyp.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class KeywordsEntity implements Parcelable {
	public String keyword;

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.keyword);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public KeywordsEntity() {
	}

	protected KeywordsEntity(Parcel in) {
		// Reads back the one string writeToParcel wrote, in the same order; a null keyword stays
		// null.
		this.keyword = in.readString();
	}

	public static final Creator<KeywordsEntity> CREATOR = new Creator<KeywordsEntity>() {
		@Override
		public KeywordsEntity createFromParcel(Parcel source) {
			return new KeywordsEntity(source);
		}

		@Override
		public KeywordsEntity[] newArray(int size) {
			return new KeywordsEntity[size];
		}
	};
}
