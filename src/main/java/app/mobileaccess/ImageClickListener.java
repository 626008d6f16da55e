/*
 * Click handler for a tutorial page image that reports the page position and the clicked image
 * view to the adapter's listener.
 */
package app.mobileaccess;

import android.view.View;
import android.widget.ImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ImageClickListener implements View.OnClickListener {
    public final MobileAccessTutorialDialog.TutorialPagerAdapter owner;
    public final int position;
    public final ImageView imageView;
    /**
     * Both branches of onClick do the same thing, so this value does not change behaviour.
     */
    public final int kind;

    public ImageClickListener(MobileAccessTutorialDialog.TutorialPagerAdapter owner,int position,ImageView imageView,int kind){
        this.kind=kind;
        this.owner = owner;
        this.position = position;
        this.imageView = imageView;
    }

    @Override
    public void onClick(View v){

        switch (kind) {
            case 0: {
                final MobileAccessTutorialDialog.TutorialPagerAdapter owner = this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                // The view passed to onClick is not used. The listener receives the image view
                // captured at construction.
                owner.getListener().onAction(position, imageView);
                return;
            }
            default:{
                final MobileAccessTutorialDialog.TutorialPagerAdapter owner = this.owner;

                Intrinsics.checkNotNullParameter(owner, "this$0");
                owner.getListener().onAction(position, imageView);
            }
        }
    }
}
