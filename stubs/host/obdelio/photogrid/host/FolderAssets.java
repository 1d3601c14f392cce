// Part of the host (Robolectric) as a phone has it: Robolectric lists a folder of the apk's assets
// with the files of its sub-folders ("part_1/thub_0.png"), Android with the names right under it
// ("part_1"). Registered for the start and the tests in robolectric.properties.
package obdelio.photogrid.host;

import android.content.res.AssetManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowArscAssetManager14;

import java.io.IOException;
import java.util.TreeSet;

@Implements(value = AssetManager.class, isInAndroidSdk = false)
public class FolderAssets extends ShadowArscAssetManager14 {

    @Implementation
    protected static String[] nativeList(long ptr, String path) throws IOException {
        String[] names = ShadowArscAssetManager14.nativeList(ptr, path);
        if (names == null) {
            return null;
        }
        TreeSet<String> children = new TreeSet<>();
        for (String name : names) {
            // Only the first segment is kept, and the TreeSet drops repeats and sorts the names.
            children.add(name.split("/")[0]);
        }
        return children.toArray(new String[0]);
    }
}
