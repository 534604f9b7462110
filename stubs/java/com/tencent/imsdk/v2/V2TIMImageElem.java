// Stand-in for the Tencent IM SDK's com.tencent.imsdk.v2.V2TIMImageElem: an image message's local file.
// Both users share this process, so the one "uploaded" image is the file itself, reached by a file:// url.
package com.tencent.imsdk.v2;

import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class V2TIMImageElem {
    public static final int V2TIM_IMAGE_TYPE_ORIGIN = 0;
    public static final int V2TIM_IMAGE_TYPE_THUMB = 1;
    public static final int V2TIM_IMAGE_TYPE_LARGE = 2;

    private final String path;

    V2TIMImageElem(String path) {
        this.path = path;
    }

    public String getPath() {
        return path;
    }

    public List<V2TIMImage> getImageList() {
        // Lists at most one image, of the origin type, and none when the path is not a file; the
        // SDK lists origin, thumbnail and large versions.
        List<V2TIMImage> list = new ArrayList<>();
        if (path != null && new File(path).isFile()) list.add(new V2TIMImage(new File(path)));
        return list;
    }

    @Override
    public String toString() {
        return "V2TIMImageElem{path=" + path + "}";
    }

    public static class V2TIMImage {
        private final File file;
        private final int width;
        private final int height;

        V2TIMImage(File file) {
            this.file = file;
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), o);
            width = Math.max(o.outWidth, 0);
            height = Math.max(o.outHeight, 0);
        }

        public String getUUID() {
            return file.getName();
        }

        public int getType() {
            return V2TIM_IMAGE_TYPE_ORIGIN;
        }

        public int getSize() {
            return (int) file.length();
        }

        public int getWidth() {
            return width;
        }

        public int getHeight() {
            return height;
        }

        public String getUrl() {
            return Uri.fromFile(file).toString();
        }
    }
}
