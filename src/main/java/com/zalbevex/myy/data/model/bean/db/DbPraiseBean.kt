/*
 * A LitePal-persisted, parcelable record pairing a kind string with an object_id, indexed on
 * object_id for lookups.
 */
package com.zalbevex.myy.data.model.bean.db

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import org.litepal.annotation.Column
import org.litepal.crud.LitePalSupport

@Parcelize
open class DbPraiseBean(var kind:String,@Column(index = true) var object_id:String) : LitePalSupport(), Parcelable
