/*
 * Base for RecyclerView item animators: subclasses supply the add, change, run and running hooks,
 * and removeViewIfHidden hands a holder back to the list once its animation ends. The list is
 * reached through the callbacks field, so cleanup is skipped while it is null. The child helper's
 * removeStatus acts as a reentrancy guard. A view is removed only if its bucket bit is set. After
 * that, the holder is either recycled, or a temporarily detached view is dropped.
 */
package app.recyclerview.animation;

import repository.CalendarRepository;

import app.calendar.ui.TaggedHandler;

import helpers.ChildViewHelper;

import info.HolderInfo;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

public abstract class ViewHolderAnimator {

    public AnimatorListener callbacks;

    public long addDuration;
    public long removeDuration;
    public long moveDuration;
    public long changeDuration;

    public ArrayList pendingAnimations;

    public final void removeViewIfHidden(ItemHolder holder) {
        if (this.callbacks != null) {
            AnimatorListener listener = this.callbacks;
            RecyclerView recyclerView = listener.recyclerView;
            View v = holder.itemView;
            boolean set = true;
            holder.setIsRecyclable(true);
            // A holder that shadows another but is not shadowed itself drops that link. The
            // shadowing link is cleared in every case.
            if (holder.shadowedHolder != null && holder.shadowingHolder == null) {
                holder.shadowedHolder = null;
            }
            holder.shadowingHolder = null;
            // Holders with flag bit 16 set skip all removal work.
            if ((holder.flags & 16) == 0) {
                recyclerView.l0();
                ChildViewHelper helper = recyclerView.f;
                CalendarRepository childHelper = (CalendarRepository) helper.bucket;
                TaggedHandler callback = (TaggedHandler) helper.callback;
                // 1: a removeView call is running, 2: removeViewIfHidden is already running
                int removeStatus = helper.removeStatus;
                // Status 1 means removeView is running. This is allowed only for this same view,
                // and then nothing is removed here. Status 2 means a nested call, which throws.
                if (removeStatus != 1) {
                    set = false;
                    if (removeStatus != 2) {
                        try {
                            // Holding 2 makes any nested call throw. The finally block resets the
                            // status to 0 even if removal throws.
                            helper.removeStatus = 2;
                            int index = ((RecyclerView) callback.delegate).indexOfChild(v);
                            // A view that is no longer a child only needs unhiding. A child is
                            // removed only if its bit is set: if the view sits at index 3 with bit
                            // 3 set, bit 3 is cleared, the view is unhidden, and removeChildAt(3)
                            // runs.
                            if (index != -1) {
                                if (childHelper.get(index)) {
                                    childHelper.remove(index);
                                    helper.unhideViewInternal(v);
                                    callback.removeChildAt(index);
                                    set = true;
                                }
                            } else {
                                helper.unhideViewInternal(v);
                                set = true;
                            }
                        } finally {
                            helper.removeStatus = 0;
                        }
                    } else {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeViewIfHidden");
                    }
                } else {
                    if ((View) helper.viewInRemoveView != v) {
                        throw new IllegalStateException("Cannot call removeViewIfHidden within removeView(At) for a different view");
                    }
                    set = false;
                }
                // set is true only when the view was removed or was not a child, and only then is
                // its holder taken out of scrap and recycled.
                if (set) {
                    ItemHolder removedHolder = RecyclerView.N(v);
                    ViewRecycler recycler = recyclerView.c;
                    recycler.unscrapHolder(removedHolder);
                    recycler.recycleHolder(removedHolder);
                    if (RecyclerView.c1) {
                        Objects.toString(v);
                        recyclerView.toString();
                    }
                }
                recyclerView.m0(!set);
                // A view that was left in place but is temporarily detached is removed as a
                // detached view, with no animation.
                if (!set && holder.isTmpDetached()) {
                    recyclerView.removeDetachedView(v, false);
                }
            }
        }
    }

    public abstract void runPendingAnimations();

    public abstract boolean animateChange(ItemHolder holder, ItemHolder newHolder, HolderInfo preInfo, HolderInfo postInfo);

    public abstract boolean isRunning();

    public abstract void animateAdd(ItemHolder holder);

    /**
     * Invalid holders and holders with flag bit 4 set are left alone. Any other holder is passed
     * to its owning RecyclerView, if it still has one.
     */
    public static void recycleIfUnused(ItemHolder holder) {
        int flags = holder.flags;
        if (holder.isInvalid()) {
            return;
        }
        if ((flags & 4) == 0) {
            RecyclerView parent = holder.ownerRecyclerView;
            if (parent != null) {
                parent.J(holder);
            }
        }
    }

}
