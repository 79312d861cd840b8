/*
 * Runnable that pops the top entry of the picker's support fragment back stack when run, and does
 * nothing if the stack is empty.
 */
package com.galsania.photoartstudio;

class PhotoPickerDeferredCleanup implements Runnable {
    final PhotoPickerActivity activity;

    PhotoPickerDeferredCleanup(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (this.activity.getSupportFragmentManager().getBackStackEntryCount() > 0) {
            this.activity.getSupportFragmentManager().popBackStack();
        }
    }
}
