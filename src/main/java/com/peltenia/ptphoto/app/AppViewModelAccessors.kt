/*
 * Every name here returns the Application's shared AppViewModel or EventViewModel, read from
 * YoYoApplication on each access, so nothing is cached.
 */
package com.peltenia.ptphoto.app

import com.peltenia.ptphoto.app.event.AppViewModel
import com.peltenia.ptphoto.app.event.EventViewModel

// The callers reach the Application's two shared view models under these names.

val appViewModel: AppViewModel get() = YoYoApplication.appViewModelInstance

fun appViewModel() = appViewModel

@JvmName("appViewModelOf")
fun getAppViewModel() = appViewModel

fun appEvents() = appViewModel

fun appState() = appViewModel

fun appInstance() = appViewModel

fun yoYoApplication() = appViewModel

fun app() = appViewModel

val ptapp: AppViewModel get() = appViewModel

fun sharedStore() = appViewModel

fun getYoYoApplicationState() = appViewModel

fun instance() = appViewModel

val appEventsViewModel: EventViewModel get() = YoYoApplication.eventViewModelInstance

val eventViewModel: EventViewModel get() = YoYoApplication.eventViewModelInstance
