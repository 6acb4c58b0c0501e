package com.peltenia.ptphoto.ui.activity

import com.peltenia.ptphoto.utils.ConfigManager

/**
 * The app's singletons outlive a Robolectric test. The bus pages ask for an ad place on opening and closing
 * (231..234); with no configuration that starts a config load, which marks ConfigManager as having tried.
 * Tests that open these pages hand the next test a ConfigManager as a fresh process would have.
 */
internal fun freshConfigManager() {
    val holder = Class.forName(ConfigManager::class.java.name + "\$InstanceHolder")
    val constructor = ConfigManager::class.java.getDeclaredConstructor().apply { isAccessible = true }
    holder.getDeclaredField("instance").apply { isAccessible = true }.set(null, constructor.newInstance())
}
