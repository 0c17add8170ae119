/* Stand-in for Matisse (com.zhihu.android:matisse): not served by the registry; written from the
   app's calls. The picker is the system's: forResult() starts Intent.ACTION_GET_CONTENT for the
   chosen media types through a chooser, with startActivityForResult from the Activity/Fragment. */
package com.zhihu.matisse;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.zhihu.matisse.engine.impl.GlideEngine;

import java.util.Set;

public final class Matisse {

    private final Activity activity;
    private final Fragment fragment;

    private Matisse(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static Matisse from(Activity activity) {
        return new Matisse(activity, null);
    }

    public static Matisse from(Fragment fragment) {
        return new Matisse(null, fragment);
    }

    public SelectionCreator choose(Set<MimeType> mimeTypes) {
        return new SelectionCreator(this, mimeTypes);
    }

    /** Collects the picking options; forResult() opens the picker. */
    public static final class SelectionCreator {
        private final Matisse matisse;
        private final Set<MimeType> mimeTypes;
        /**
         * Of these options only maxSelectable is read, in forResult; countable, the orientation,
         * the thumbnail scale and the image engine are stored and never used, while in Matisse
         * they shape its own album screen (numbered checks, locked orientation, thumbnail size,
         * image loading).
         */
        private boolean countable;
        private int maxSelectable = 1;
        private int orientation;
        private float thumbnailScale = 0.5f;
        private GlideEngine imageEngine;

        SelectionCreator(Matisse matisse, Set<MimeType> mimeTypes) {
            this.matisse = matisse;
            this.mimeTypes = mimeTypes;
        }

        public SelectionCreator countable(boolean countable) {
            this.countable = countable;
            return this;
        }

        public SelectionCreator maxSelectable(int maxSelectable) {
            this.maxSelectable = maxSelectable;
            return this;
        }

        public SelectionCreator restrictOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public SelectionCreator thumbnailScale(float scale) {
            this.thumbnailScale = scale;
            return this;
        }

        public SelectionCreator imageEngine(GlideEngine imageEngine) {
            this.imageEngine = imageEngine;
            return this;
        }

        /** Opens the system picker; the result comes back to onActivityResult with requestCode. */
        public void forResult(int requestCode) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT);
            pick.addCategory(Intent.CATEGORY_OPENABLE);
            boolean allImages = mimeTypes != null && !mimeTypes.isEmpty();
            if (mimeTypes != null) {
                for (MimeType type : mimeTypes) {
                    if (!type.toString().startsWith("image/")) {
                        allImages = false;
                    }
                }
            }
            pick.setType(allImages ? "image/*" : "*/*");
            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                String[] names = new String[mimeTypes.size()];
                int i = 0;
                for (MimeType type : mimeTypes) {
                    names[i++] = type.toString();
                }
                pick.putExtra(Intent.EXTRA_MIME_TYPES, names);
            }
            // Here maxSelectable only switches multiple selection on; the system picker sets no
            // upper limit, whereas Matisse stops the user at maxSelectable items.
            pick.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, maxSelectable > 1);
            Intent chooser = Intent.createChooser(pick, null);

            if (matisse.fragment != null) {
                matisse.fragment.startActivityForResult(chooser, requestCode);
            } else if (matisse.activity != null) {
                matisse.activity.startActivityForResult(chooser, requestCode);
            }
        }
    }
}
