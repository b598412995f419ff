/*
 * Implements ItemTouchHelper.Callback for B4A. Each touch callback first checks whether an event
 * sub named with the stored prefix exists, raises it with the view holder wrapped in
 * ViewHolderData, and uses its result when one is returned. When no sub exists or it returns
 * nothing, the flag fields set through the wrapper decide the result. The same instance owns its
 * one ItemTouchHelper, created by build.
 */
package com.sylavio.rvplugins;

import android.graphics.Canvas;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.drawable.CanvasWrapper;

import com.sylavio.rv.ViewHolderData;

@BA.Hide
public class ItemTouchHelperCallback extends ItemTouchHelper.Callback {
    protected boolean longPressDrag=true;
    protected boolean swipeable=true;
    protected boolean CheckItemType=true;
    protected boolean CheckViewEnabled=false;
    protected boolean Enabled=true;
    protected boolean AlphaAnimation=true;
    protected boolean SwipeTranslationX=true;
    protected boolean CustomChildDraw=true;
    protected boolean canMove=true;
    /**
     * -1 means no explicit mask was set, so getMovementFlags uses a layout-based default instead.
     */
    protected int mDragFlags=-1;
    protected int mSwipeFlags=-1;
    protected String ev;
    protected BA ba;
    /**
     * Created lazily by build and then reused on every later call.
     */
    protected ItemTouchHelper helper=null;

    public ItemTouchHelperCallback(BA b, String eventName){
        ba=b;
        // Lowercased so the names built for subExists and raiseEvent match the lowercase sub
        // lookup.
        ev=eventName.toLowerCase(BA.cul);
    }

    public ItemTouchHelper build(){
        if(helper==null){
            helper=new ItemTouchHelper(this);
        }
        return helper;
    }

    @Override
    public boolean isLongPressDragEnabled() {
        return longPressDrag;
    }

    @Override
    public boolean isItemViewSwipeEnabled() {
        return swipeable;
    }

    @Override
    public int getMovementFlags(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
        int flags=0;
        // Returning 0 disables both drag and swipe for this item, either globally or only for a
        // disabled item view when CheckViewEnabled is set.
        if(!Enabled || (CheckViewEnabled && !viewHolder.itemView.isEnabled())){
            return flags;
        }


        //Getting manually flags
        if( ba.subExists(ev + "_getmovementflags")){
            // A sub result of null or a negative number falls through to the configured or default
            // flags. Zero and above are returned as they are, so 0 blocks the item.
            ViewHolderData data  =new ViewHolderData();
            data.setObject(viewHolder);
            Object result=ba.raiseEvent(recyclerView,ev + "_getmovementflags",data);
            if(result!=null && (flags= (int) result)>=0){
                return flags;
            }
        }



        // Example: with both fields at -1 on a LinearLayoutManager, drag becomes UP|DOWN and swipe
        // becomes START|END.
        int drag=mDragFlags, swipe=mSwipeFlags;
        if(drag>=0&&swipe>=0){
            flags = ItemTouchHelper.Callback.makeMovementFlags(drag, swipe);
        }else {

            //Getting automated flags
            if (recyclerView.getLayoutManager() instanceof GridLayoutManager) {
                // A grid allows dragging in all four directions. Swiping is disabled unless a
                // swipe mask was set.
                drag=(drag<0?
                        ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT: drag);

                swipe=(swipe<0? 0:swipe);
                //Moved vertical and horizontal
            } else {
                // Other layout managers get vertical dragging and horizontal swiping, each default
                // applied only where that mask is negative.
                drag=(drag<0? ItemTouchHelper.UP | ItemTouchHelper.DOWN: drag);
                swipe=(swipe<0? ItemTouchHelper.START | ItemTouchHelper.END:swipe);
            }

            flags = ItemTouchHelper.Callback.makeMovementFlags(drag, swipe);
        }
        return flags;
    }

    @Override
    public boolean onMove(@NonNull RecyclerView recyclerView, @NonNull ViewHolder source, @NonNull ViewHolder target) {
        // With CheckItemType set, a holder cannot move onto a target of a different view type.
        if(!Enabled || !canMove || (CheckViewEnabled && !source.itemView.isEnabled()) || (CheckItemType && source.getItemViewType()!=target.getItemViewType()) )return false;
        // Returning true tells ItemTouchHelper the move succeeded. Reordering the adapter data is
        // left to the onmove sub, which can also return false to refuse the move.
        if(ba.subExists(ev + "_onmove")){
            ViewHolderData data  =new ViewHolderData();
            data.setObject(source);
            ViewHolderData data2  =new ViewHolderData();
            data2.setObject(target);
            // Both adapter positions are passed so the sub can swap items in its list and notify
            // the adapter.
            Object result=ba.raiseEvent(recyclerView,ev + "_onmove",data,source.getAdapterPosition(),data2,target.getAdapterPosition());
            if(result!=null)return (boolean) result;
        }
        return true;
    }

    @Override
    public void onSwiped(@NonNull ViewHolder viewHolder, int direction) {
        // Nothing is removed here. Without an onswiped sub, the swiped item's data stays in the
        // adapter.
        if(ba.subExists(ev + "_onswiped")){
            ViewHolderData data  =new ViewHolderData();
            data.setObject(viewHolder);
            ba.raiseEvent(viewHolder,ev + "_onswiped",data);
        }
    }

    @Override
    public void onSelectedChanged(@Nullable  ViewHolder viewHolder, int actionState) {
        if(ba.subExists(ev + "_onselectedchanged")) {
            // Raised on every change, including the final idle state, when viewHolder is null.
            ba.raiseEvent(viewHolder, ev + "_onselectedchanged",actionState);
        }

        // This event needs a holder, so it is skipped for the idle transition.
        if(viewHolder!=null && viewHolder.itemView!=null &&
                ba.subExists(ev + "_onitemselectedchanged")){
            ViewHolderData data  =new ViewHolderData();
            data.setObject(viewHolder);
            ba.raiseEvent(viewHolder, ev + "_onitemselectedchanged",data,actionState);
        }
        // Keeps the base behaviour, which includes the drag elevation handling.
        super.onSelectedChanged(viewHolder, actionState);
    }

    @Override
    public void clearView(@NonNull RecyclerView recyclerView, @NonNull ViewHolder viewHolder) {
        super.clearView(recyclerView, viewHolder);
        // Undoes the fading applied while swiping, because recycled views would otherwise keep a
        // partial alpha.
        if(AlphaAnimation)
            viewHolder.itemView.setAlpha(1.0f);
        if(viewHolder!=null && viewHolder.itemView!=null &&
                ba.subExists(ev + "_onrestoreitem")){
            ViewHolderData data  =new ViewHolderData();
            data.setObject(viewHolder);
            ba.raiseEvent(viewHolder, ev + "_onrestoreitem",data);
        }
    }

    @Override
    public void onChildDraw(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        // An onchilddraw sub that returns true asks for the default drawing only. Any other result
        // falls through to the code below.
        if(ba.subExists(ev + "_onchilddraw")){
            ViewHolderData data  =new ViewHolderData();
            data.setObject(viewHolder);
            CanvasWrapper cw=new CanvasWrapper();
            cw.canvas=c;
            Object result=ba.raiseEvent(recyclerView,ev + "_onchilddraw",cw,data,dX,dY
                    ,actionState,isCurrentlyActive);
            // returning true from the event asks for the default drawing only
            if(result!=null && (boolean)result){
                super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
                return;
            }
        }
        // Drags, and all drawing when CustomChildDraw is off, use the stock drawing.
        if(!CustomChildDraw || actionState!=ItemTouchHelper.ACTION_STATE_SWIPE){
            super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
        }else{
            if(AlphaAnimation){
                // Example: on a 400-pixel-wide item, dX of -100 gives an alpha of 1 - 100/400 =
                // 0.75.
                final float alpha = 1.0f - Math.abs(dX) / viewHolder.itemView.getWidth();
                viewHolder.itemView.setAlpha(alpha);
            }
            // With this off, the item fades but stays in place while the finger moves.
            if(SwipeTranslationX)
                viewHolder.itemView.setTranslationX(dX);
        }
    }

    /**
     * Calls the base drawing directly, so the onchilddraw event is not raised again.
     */
    public void onChildDraw2(Canvas c, RecyclerView recyclerView, ViewHolder viewHolder, float dX, float dY, int actionState, boolean isCurrentlyActive) {
        super.onChildDraw(c, recyclerView, viewHolder, dX, dY, actionState, isCurrentlyActive);
    }
}
