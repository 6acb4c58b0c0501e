// Stand-in for libpag (native renderer, GUIDE decision 4): a loaded PAG file is an empty composition.
package org.libpag;

import android.content.res.AssetManager;

public class PAGFile {

    private PAGFile() {
    }

    /** Loads the PAG file at {@code path} in the assets: here, an empty file. */
    public static PAGFile Load(AssetManager manager, String path) {
        return new PAGFile();
    }
}
