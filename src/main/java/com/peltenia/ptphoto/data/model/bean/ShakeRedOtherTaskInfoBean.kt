/*
 * Wraps a mutable ArrayList of TaskInfoListBean; the list itself is non-null.
 */
package com.peltenia.ptphoto.data.model.bean

data class ShakeRedOtherTaskInfoBean(
    var taskInfoList: ArrayList<TaskInfoListBean>
)
