/*
 * Keeps app-wide registries of open activities, activities of the SSO flow and alert dialogs, so
 * callers can finish or dismiss them in bulk. It also holds a non-clearable article id and a
 * HomeVM reference stored in the companion. Activities are registered through addActivity or
 * addSsoActivity, which prune finishing or destroyed entries first. exit, exitAllSso and
 * goBackSsoLogin later finish the registered activities and clear the list. The lists belong to
 * the object returned by instance, which is lazily created through the private constructor.
 */
package com.welsalio.bigtreehealth.application

import android.app.Activity
import android.app.AlertDialog
import android.app.Application
import com.welsalio.bigtreehealth.ui.sso.SsoLoginActivity
import com.welsalio.bigtreehealth.viewModel.HomeVM
import java.util.LinkedList

class SysApplication private constructor() : Application() {
    //创建List容器，用来存储Activity
    private val mList: MutableList<Activity> = LinkedList()

    //创建SsoList容器，存储sso体系的Activity
    private val mSsoList: MutableList<Activity> = LinkedList()

    //创建Dialog容器，用来存储dialog
    private val alertDialogs: MutableList<AlertDialog> = LinkedList()
    /**
     * The setter ignores null, so once an id is set it can be replaced but never cleared.
     */
    var articleId: String? = null
        set(eduId) {
            if (eduId != null) {
                field = eduId
            }
        }

    /**
     * Reads and writes go to the companion field, so every SysApplication object sees the same
     * HomeVM.
     */
    var homeVm: HomeVM?
        get() = Companion.homeVm
        set(vm) {
            Companion.homeVm = vm
        }

    //添加Activity的方法
    fun addActivity(activity: Activity) {
        // Finishing or destroyed activities are pruned before each add, so the list does not keep
        // growing with dead screens.
        mList.removeAll { it.isFinishing || it.isDestroyed }
        mList.add(activity)
    }

    //添加Dialog的方法
    fun addDialog(dialog: AlertDialog) {
        alertDialogs.add(dialog)
    }

    //添加SsoList的方法
    fun addSsoActivity(activity: Activity?) {
        mSsoList.removeAll { it.isFinishing || it.isDestroyed }
        // A null argument throws NullPointerException here, after the pruning has already run.
        mSsoList.add(activity!!)
    }

    //关闭dialog的方法
    fun dismissAllDialog() {
        try {
            if (alertDialogs.size > 0) {
                for (dialog in alertDialogs) {
                    if (dialog.isShowing) {
                        dialog.dismiss()
                    }
                }
                // Dialogs that were not showing are dropped too. If dismiss throws, the loop stops
                // before this clear and the list keeps every entry.
                alertDialogs.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //关闭Activity的方法
    fun exit() {
        try {
            if (mList.size > 0) {
                for (activity in mList) {
                    activity.finish()
                }
                mList.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun exitAllSso() {
        try {
            if (mSsoList.size > 0) {
                for (activity in mSsoList) {
                    activity.finish()
                }
                mSsoList.clear()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun goBackSsoLogin() {
        try {
            if (mSsoList.size > 0) {
                for (activity in mSsoList) {
                    if (activity !is SsoLoginActivity) {
                        activity.finish()
                    }
                }
                // Only SsoLoginActivity entries stay registered, matching the activities that were
                // left unfinished above.
                mSsoList.retainAll { it is SsoLoginActivity }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    //系统内存低时，触发垃圾回收
    override fun onLowMemory() {
        super.onLowMemory()
        System.gc()
    }

    fun removeDialog(dialog: AlertDialog) {
        // 移除Dialog
        alertDialogs.remove(dialog)
    }

    companion object {
        //定义一个静态内部类的对象，使用SysApplication来调用
        @get:Synchronized
        @JvmStatic
        var instance: SysApplication? = null
            //实现单例设计模式
            get() {
                // The getter is @Synchronized, so concurrent first reads still create only one
                // SysApplication.
                if (field == null) {
                    field = SysApplication()
                }
                return field
            }
            private set
        var homeVm: HomeVM? = null
    }
}
