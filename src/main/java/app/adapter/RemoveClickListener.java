/*
 * One click listener serves three list holders: visitor, defect image and photo. On click it
 * reports a remove action for a fixed position to that holder's callback. The constructor used
 * sets kind, and onClick casts owner back to the matching holder type.
 */
package app.adapter;

import android.view.View;

import app.listener.ItemActionListener;

public final class RemoveClickListener implements View.OnClickListener {
    /**
     * 0 marks a visitor holder, 1 a defect image holder and 2 a photo holder; onClick treats any
     * value other than 0 and 1 as the photo case.
     */
    public final int kind;
    /**
     * Typed as Object so that one field can hold any of the three holder types; kind decides the
     * cast, and each constructor sets the two together.
     */
    public final Object owner;
    /**
     * This is the position given at construction and it is sent as is, so it stays as captured
     * even if rows shift before the click.
     */
    public final int position;


    public RemoveClickListener(VisitorAdapter.VisitorViewHolder visitorViewHolder, int position) {
        this.kind = 0;
        this.owner = visitorViewHolder;
        this.position = position;
    }

    public RemoveClickListener(PhotoAdapter.PhotoHolder photoHolder, int position) {
        this.kind = 2;
        this.owner = photoHolder;
        this.position = position;
    }

    public RemoveClickListener(DefectImageAdapter.DefectImageViewHolder defectImageViewHolder, int position) {
        this.kind = 1;
        this.owner = defectImageViewHolder;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                VisitorAdapter.VisitorViewHolder visitorViewHolder = (VisitorAdapter.VisitorViewHolder) this.owner;
                int i = this.position;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(visitorViewHolder, "this$0");
                ItemActionListener itemActionListener = visitorViewHolder.getCallback();
                View root = visitorViewHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root, "viewBinding.root");
                // All three branches send the same action string and the holder's root view; they
                // differ only in which holder's callback receives them.
                itemActionListener.onItemAction(root, "remove", i);
                return;
            case 1:
                DefectImageAdapter.DefectImageViewHolder defectImageViewHolder = (DefectImageAdapter.DefectImageViewHolder) this.owner;
                int itemPosition = this.position;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(defectImageViewHolder, "this$0");
                ItemActionListener itemClickListener = defectImageViewHolder.getCallback();
                View root1 = defectImageViewHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root1, "viewBinding.root");
                itemClickListener.onItemAction(root1, "remove", itemPosition);
                return;
            default:
                PhotoAdapter.PhotoHolder photoHolder = (PhotoAdapter.PhotoHolder) this.owner;
                int photoPosition = this.position;

                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photoHolder, "this$0");
                ItemActionListener itemClickListener1 = photoHolder.getCallback();
                View root2 = photoHolder.getBinding().getRoot();
                kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(root2, "viewBinding.root");
                itemClickListener1.onItemAction(root2, "remove", photoPosition);
                return;
        }
    }
}
