/*
 * Exposes an ItemTouchHelper callback to B4A code: Initialize creates the callback with an
 * event-name prefix, builds its ItemTouchHelper and attaches it to the given RecyclerView. The
 * setters and getters read and write fields of the wrapped callback directly, and the callback
 * reads those fields during each drag or swipe, so a change applies to the next gesture.
 * Initialize has to run before any other member, because every member goes through the wrapped
 * object.
 */
package com.sylavio.rvplugins;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

@BA.Author("SampleAuthor")
@BA.ShortName("Amir_RVDragAndSwipe")
@BA.Version(1.09f)
public class Amir_RVDragAndSwipe extends AbsObjectWrapper<ItemTouchHelperCallback> {
    /**
     * Direction constants mirror ItemTouchHelper so B4A code can combine them with Or into drag or
     * swipe masks.
     */
    public static final int FLAG_UP = ItemTouchHelper.UP;
    public static final int FLAG_DOWN = ItemTouchHelper.DOWN;
    public static final int FLAG_LEFT = ItemTouchHelper.LEFT;
    public static final int FLAG_RIGHT = ItemTouchHelper.RIGHT;
    public static final int FLAG_START = ItemTouchHelper.START;
    public static final int FLAG_END = ItemTouchHelper.END;
    /**
     * Action states match the actionState value passed to onChildDraw and to the selection-change
     * events.
     */
    public static final int ACTION_STATE_DRAG=ItemTouchHelper.ACTION_STATE_DRAG;
    public static final int ACTION_STATE_IDLE=ItemTouchHelper.ACTION_STATE_IDLE;
    public static final int ACTION_STATE_SWIPE=ItemTouchHelper.ACTION_STATE_SWIPE;

    public void Initialize(BA ba, String EventName, RecyclerView rv) {
        // Event subs are found by this prefix plus a suffix such as "_onmove", compared in
        // lowercase.
        setObject(new ItemTouchHelperCallback(ba, EventName.toLowerCase(BA.cul)));
        // build creates the helper only on its first call, so StartDrag and StartSwipe later act
        // on this same attached instance.
        getObject().build().attachToRecyclerView(rv);
    }

    public void setLongPressDragEnabled(boolean b) {
        getObject().longPressDrag = b;
    }

    public void setSwipeEnabled(boolean b) {
        getObject().swipeable = b;
    }

    public boolean getLongPressDragEnabled() {
        return getObject().longPressDrag;
    }

    public boolean getSwipeEnabled() {
        return getObject().swipeable;
    }

    public void setCheckItemTypeOnMove(boolean b) {
        getObject().CheckItemType = b;
    }

    public void setCheckItemEnabled(boolean b) {
        getObject().CheckViewEnabled = b;
    }

    public void setEnabled(boolean b) {
        getObject().Enabled = b;
    }

    public boolean getEnabled() {
        return getObject().Enabled;
    }

    public void setSwipeAlphaAnim(boolean b) {
        getObject().AlphaAnimation = b;
    }

    public boolean getSwipeAlphaAnim() {
        return getObject().AlphaAnimation;
    }

    public void setCanMove(boolean b) {
        getObject().canMove = b;
    }

    public boolean getCanMove() {
        return getObject().canMove;
    }

    public void setSwipeTranslationX(boolean b) {
        getObject().SwipeTranslationX = b;
    }

    public boolean getSwipeTranslationX() {
        return getObject().SwipeTranslationX;
    }

    public void setCustomSwipeChildDraw(boolean b) {
        getObject().CustomChildDraw = b;
    }

    public boolean getCustomSwipeChildDraw() {
        return getObject().CustomChildDraw;
    }

    /**
     * A negative value (the default is -1) makes getMovementFlags pick a drag mask based on the
     * layout manager. A non-negative value is used as given.
     */
    public void setDragFlags(int flag){
        getObject().mDragFlags=flag;
    }

    public void setSwipeFlags(int flag){
        getObject().mSwipeFlags=flag;
    }

    /**
     * Packs drag and swipe masks into the single int that a getmovementflags event sub can return
     * to override the configured flags.
     */
    public int MakeMovementFlags(int dragFlags, int swipeFlags) {
        return ItemTouchHelper.Callback.makeMovementFlags(dragFlags, swipeFlags);
    }

    public int MakeFlag(int actionState, int directions) {
        return ItemTouchHelper.Callback.makeFlag(actionState, directions);
    }

    /**
     * Needs the helper built in Initialize. Starts dragging this holder without a long press.
     */
    public void StartDrag(ViewHolder viewHolder) {
        getObject().helper.startDrag(viewHolder);
    }

    public void StartSwipe(ViewHolder viewHolder) {
        getObject().helper.startSwipe(viewHolder);
    }

    /**
     * Draws the item with the stock ItemTouchHelper behaviour. This skips the onchilddraw event
     * and the custom alpha and translation handling.
     */
    public void onChildDraw(CanvasWrapper c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive){
        getObject().onChildDraw2(c.canvas,recyclerView,viewHolder,dX,dY,actionState,isCurrentlyActive);
    }
}
