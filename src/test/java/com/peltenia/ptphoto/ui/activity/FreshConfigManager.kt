package com.peltenia.ptphoto.ui.activity

import com.peltenia.ptphoto.utils.ConfigManager

/**
 * The app's singletons outlive a Robolectric test. The bus pages ask for an ad place on opening and closing
 * (231..234), the tab pages for place 35; with no configuration that starts a config load, which marks
 * ConfigManager as having tried (it looks at its cache once).
 * Tests that open these pages hand the next test a ConfigManager as a fresh process would have.
 */
internal fun freshConfigManager() {
    val constructor = ConfigManager::class.java.getDeclaredConstructor().apply { isAccessible = true }
    holdSingleton(ConfigManager::class.java.name + "\$InstanceHolder", "instance", constructor.newInstance())
}

/** Puts [instance] in the static [field] of the singleton holder class [holder], where the app looks it up. */
internal fun holdSingleton(holder: String, field: String, instance: Any) {
    Class.forName(holder).getDeclaredField(field).apply { isAccessible = true }.set(null, instance)
}
