/*
 * Connects the eight menu rows of the health screen to EventHandler navigation methods, giving
 * each row a click listener that forwards to one handler method. Construction maps the layout's
 * views into a thirteen-slot array, passes them to the parent's fields and marks everything dirty.
 * setHandlers stores a new handler, sets a dirty bit and requests a rebind. executeBindings then
 * reads and clears the dirty bits under the object lock and reattaches listeners when either bit
 * is set. Each listener object is created once per binding and reused, with setValue pointing it
 * at the current handler.
 */
package com.welsalio.bigtreehealth.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.luck.picture.lib.R;

public class ActivityHealthBindingImpl extends ActivityHealthBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view IDs to array slots 9 to 12 for views that have IDs but no bound expressions; slot
     * 0 is the root and slots 1 to 8 hold the clickable rows, which mapBindings finds through
     * their tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two IDs come from the imported library R class, while the last two are qualified
        // with the app's own R class.
        sViewsWithIds.put(R.id.toolbar, 9);
        sViewsWithIds.put(R.id.toolbar_title, 10);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.ll_babyandpreg, 11);
        sViewsWithIds.put(com.welsalio.bigtreehealth.R.id.guideline81, 12);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl7 mHandlersGoBabyAndroidViewViewOnClickListener;
    /**
     * Each listener field starts null, is created on the first bind with a non-null handler and is
     * reused on later binds.
     */
    private OnClickListenerImpl2 mHandlersGoBodyAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersGoMeetingAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersGoOtherAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlersGoPregnantAndroidViewViewOnClickListener;
    private OnClickListenerImpl5 mHandlersGoPressureAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mHandlersGoSugarAndroidViewViewOnClickListener;
    private OnClickListenerImpl6 mHandlersGoTemperatureAndroidViewViewOnClickListener;
    // state
    private long mDirtyFlags = -1L;
    public ActivityHealthBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size 13 covers the root at index 0 plus the twelve child views passed to the
        // parent constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivityHealthBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the parent constructor's parameters, for example bindings[7] becomes
        // llBaby and bindings[1] becomes llWater; the localFieldCount of 0 means there are no
        // observable fields to watch.
        super(bindingComponent, root, 0
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[9]
            , (android.widget.TextView) bindings[10]
            );
        // Clears the tags that mapBindings read from the eight rows, now that the views are stored
        // in fields.
        this.llBaby.setTag(null);
        this.llHeart.setTag(null);
        this.llMeeting.setTag(null);
        this.llOther.setTag(null);
        this.llPreg.setTag(null);
        this.llScale.setTag(null);
        this.llThermometer.setTag(null);
        this.llWater.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so listeners are set even if setHandlers is never called, in
        // which case every row gets a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 stands for a full rebind and bit 0x1 for a changed handler; assignment
                // replaces any pending bits, which is harmless because executeBindings treats
                // either bit the same way.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag, including the handler bit alone, counts as a pending bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Becomes false for any variable ID other than handlers, telling the caller the variable
        // does not belong to this layout.
        boolean variableSet = true;
        // 3 is the generated variable id of "handlers"
        if (3 == variableId) {
            setHandlers((com.welsalio.bigtreehealth.handler.EventHandler) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.welsalio.bigtreehealth.handler.EventHandler Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            // Sets the handler bit under the lock shared with executeBindings, so a change made
            // during a bind is not lost when the flags are cleared.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of property 3, the handlers variable, before scheduling the rebind.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so nothing can report a change here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the flags in one locked step; a setHandlers call after this point
        // sets new bits and triggers another pass instead of being overwritten.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the handler once so the whole pass uses a single value even if setHandlers runs
        // meanwhile.
        com.welsalio.bigtreehealth.handler.EventHandler Handlers = mHandlers;
        OnClickListenerImpl7 androidViewViewOnClickListenerInMHandlersGoBabyAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl2 androidViewViewOnClickListenerInMHandlersGoBodyAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl4 androidViewViewOnClickListenerInMHandlersGoMeetingAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl3 androidViewViewOnClickListenerInMHandlersGoOtherAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl androidViewViewOnClickListenerInMHandlersGoPregnantAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl5 androidViewViewOnClickListenerInMHandlersGoPressureAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerInMHandlersGoSugarAndroidViewViewOnClickListenerValue = null;
        OnClickListenerImpl6 androidViewViewOnClickListenerInMHandlersGoTemperatureAndroidViewViewOnClickListenerValue = null;

        // After the constructor the flags are 0x2, and 0x2 & 0x3 is nonzero, so listeners are
        // rebuilt; after setHandlers on a clean binding the flags are 0x1 and the result is the
        // same.
        if ((dirtyFlags & 0x3L) != 0) {

                // With a null handler the local listener values stay null, so the block below
                // removes any earlier listeners from the rows instead of attaching ones that would
                // call a null handler.
                if (Handlers != null) {
                    // read handlers::goBaby
                    androidViewViewOnClickListenerInMHandlersGoBabyAndroidViewViewOnClickListenerValue = (((mHandlersGoBabyAndroidViewViewOnClickListener == null) ? (mHandlersGoBabyAndroidViewViewOnClickListener = new OnClickListenerImpl7()) : mHandlersGoBabyAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goBody
                    androidViewViewOnClickListenerInMHandlersGoBodyAndroidViewViewOnClickListenerValue = (((mHandlersGoBodyAndroidViewViewOnClickListener == null) ? (mHandlersGoBodyAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersGoBodyAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goMeeting
                    androidViewViewOnClickListenerInMHandlersGoMeetingAndroidViewViewOnClickListenerValue = (((mHandlersGoMeetingAndroidViewViewOnClickListener == null) ? (mHandlersGoMeetingAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersGoMeetingAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goOther
                    androidViewViewOnClickListenerInMHandlersGoOtherAndroidViewViewOnClickListenerValue = (((mHandlersGoOtherAndroidViewViewOnClickListener == null) ? (mHandlersGoOtherAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersGoOtherAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goPregnant
                    androidViewViewOnClickListenerInMHandlersGoPregnantAndroidViewViewOnClickListenerValue = (((mHandlersGoPregnantAndroidViewViewOnClickListener == null) ? (mHandlersGoPregnantAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersGoPregnantAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goPressure
                    androidViewViewOnClickListenerInMHandlersGoPressureAndroidViewViewOnClickListenerValue = (((mHandlersGoPressureAndroidViewViewOnClickListener == null) ? (mHandlersGoPressureAndroidViewViewOnClickListener = new OnClickListenerImpl5()) : mHandlersGoPressureAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goSugar
                    androidViewViewOnClickListenerInMHandlersGoSugarAndroidViewViewOnClickListenerValue = (((mHandlersGoSugarAndroidViewViewOnClickListener == null) ? (mHandlersGoSugarAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersGoSugarAndroidViewViewOnClickListener).setValue(Handlers));
                    // read handlers::goTemperature
                    androidViewViewOnClickListenerInMHandlersGoTemperatureAndroidViewViewOnClickListenerValue = (((mHandlersGoTemperatureAndroidViewViewOnClickListener == null) ? (mHandlersGoTemperatureAndroidViewViewOnClickListener = new OnClickListenerImpl6()) : mHandlersGoTemperatureAndroidViewViewOnClickListener).setValue(Handlers));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Row-to-method pairing does not always follow the names: llHeart calls goPressure,
            // llScale calls goBody, llWater calls goSugar and llThermometer calls goTemperature,
            // while llBabyandpreg gets no listener at all.
            this.llBaby.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoBabyAndroidViewViewOnClickListenerValue);
            this.llHeart.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoPressureAndroidViewViewOnClickListenerValue);
            this.llMeeting.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoMeetingAndroidViewViewOnClickListenerValue);
            this.llOther.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoOtherAndroidViewViewOnClickListenerValue);
            this.llPreg.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoPregnantAndroidViewViewOnClickListenerValue);
            this.llScale.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoBodyAndroidViewViewOnClickListenerValue);
            this.llThermometer.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoTemperatureAndroidViewViewOnClickListenerValue);
            this.llWater.setOnClickListener(androidViewViewOnClickListenerInMHandlersGoSugarAndroidViewViewOnClickListenerValue);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        /**
         * Returns this only for a non-null handler, so a null argument yields a null listener;
         * executeBindings calls it only with a non-null handler, so each attached listener holds
         * the handler it was last set to.
         */
        public OnClickListenerImpl setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards the clicked view to the handler's goPregnant method; executeBindings
            // attaches this listener to llPreg.
            this.value.goPregnant(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl1 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goSugar; attached to llWater.
            this.value.goSugar(view); 
        }
    }
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl2 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goBody; attached to llScale.
            this.value.goBody(view); 
        }
    }
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl3 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goOther; attached to llOther.
            this.value.goOther(view); 
        }
    }
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl4 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goMeeting; attached to llMeeting.
            this.value.goMeeting(view); 
        }
    }
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl5 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goPressure; attached to llHeart.
            this.value.goPressure(view); 
        }
    }
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl6 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goTemperature; attached to llThermometer.
            this.value.goTemperature(view); 
        }
    }
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        private com.welsalio.bigtreehealth.handler.EventHandler value;
        public OnClickListenerImpl7 setValue(com.welsalio.bigtreehealth.handler.EventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // Forwards to goBaby; attached to llBaby.
            this.value.goBaby(view); 
        }
    }
}
