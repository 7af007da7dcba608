/*
 * Handles RxJava results for the works list and two error cases, choosing the branch by kind. For
 * kind 1, the fetched video items become TucsonVideoDaoBean tasks. Each task is saved through a
 * VideoBeanTask on its own thread and appended to the MyWorksFragment's worksList. That list then
 * replaces DrawTaskRegistry.videoTasks and the adapter's items, and the empty view is toggled. On
 * the first load, the first task that is still running is passed to AIDrawingExtKt.loadVideo.
 */
package com.galvibex.generatemaster.ext;

import android.content.Context;
import android.widget.Toast;

import com.google.gson.Gson;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.adapter.MyWorksAdapter;
import com.galvibex.generatemaster.bean.TucsonVideoItemBean;
import com.galvibex.generatemaster.databinding.FragMyWorksBinding;
import com.galvibex.generatemaster.fragment.MyWorksFragment;
import com.galvibex.generatemaster.fragment.SoulCompanionFragment;
import com.galvibex.generatemaster.manager.DrawTaskRegistry;
import com.galvibex.generatemaster.manager.room.VideoBeanTask;
import com.galvibex.generatemaster.root.BaseRecyclerAdapter;
import com.galvibex.generatemaster.root.RootFragment;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import com.galvibex.generatemaster.bean.dao.TucsonVideoDaoBean;

public final class MyWorksConsumer implements Consumer {
    /**
     * The type of target depends on kind: MainActivity for 0, MyWorksFragment for 1,
     * SoulCompanionFragment otherwise. Pairing them differently throws ClassCastException.
     */
    public final int kind;

    public final Object target;

    public MyWorksConsumer(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }

    public final void handleError(Throwable throwable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Duration 0 is Toast.LENGTH_SHORT. The activity itself is the toast's context.
                Toast.makeText((MainActivity) target, "\u5220\u9664\u5931\u8d25", 0).show();
                return;
            default:
                // For kinds other than 0, an error only stops the fragment's delay dialog; no
                // message is shown.
                Intrinsics.checkNotNullParameter(throwable, "it");
                ((SoulCompanionFragment) target).stopDelayDialog();
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                return;
            case 1:
                // The success payload must be a non-null List of TucsonVideoItemBean.
                List list = (List) obj;
                Intrinsics.checkNotNullParameter(list, "it");
                new Gson().toJson(list);
                Object target = this.target;
                if (list.size() > 0) {
                    MyWorksFragment myWorksFragment = (MyWorksFragment) target;
                    ArrayList list2 = new ArrayList();
                    Context it2 = myWorksFragment.getContext();
                    // With no context, no tasks are built, but the existing worksList is still
                    // shown below.
                    if (it2 != null) {
                        int size = list.size();
                        for (int i = 0; i < size; i++) {
                            TucsonVideoItemBean tucsonVideoItemBean = (TucsonVideoItemBean) list.get(i);
                            TucsonVideoDaoBean generateTask = new TucsonVideoDaoBean();
                            generateTask.videoItem = tucsonVideoItemBean;
                            generateTask.assignId = tucsonVideoItemBean.getAssignId();
                            generateTask.setStatus(tucsonVideoItemBean.getTaskStatus());
                            // endTime is set eta minutes before the current time. For example,
                            // with getEtaMinutes of 5 it is now minus 300000 ms.
                            generateTask.endTime = System.currentTimeMillis() - tucsonVideoItemBean.getEtaMinutes() * 60000L;
                            RegroupVideoListCallback callBack = RegroupVideoListCallback.INSTANCE;
                            Intrinsics.checkNotNullParameter(callBack, "callBack");
                            // Each task is handed to its own new thread together with the Room
                            // manager and RegroupVideoListCallback, so this loop does not wait for
                            // the saves.
                            new Thread(new VideoBeanTask(com.galvibex.generatemaster.manager.room.RoomParentManger.Companion.getInstance(it2), generateTask, callBack, 0)).start();
                            list2.add(generateTask);
                        }
                    }
                    // New tasks are appended, not swapped in, so every delivery grows worksList.
                    // Afterwards, every entry, old or new, is reset to unselected.
                    ArrayList arrayList = myWorksFragment.worksList;
                    arrayList.addAll(list2);
                    Iterator it3 = arrayList.iterator();
                    while (it3.hasNext()) {
                        ((TucsonVideoDaoBean) it3.next()).selected = false;
                    }
                    ArrayList arrayList2 = DrawTaskRegistry.videoTasks;
                    Intrinsics.checkNotNullParameter(arrayList, "list");
                    ArrayList arrayList3 = DrawTaskRegistry.videoTasks;
                    // The shared registry is cleared and refilled with the same entries, so it
                    // matches worksList at this moment.
                    arrayList3.clear();
                    arrayList3.addAll(arrayList);
                    ((FragMyWorksBinding) myWorksFragment.getBinding()).myWorksRecycler.setVisibility(0);
                    ((FragMyWorksBinding) myWorksFragment.getBinding()).emptyView.setVisibility(8);
                    MyWorksAdapter myWorksAdapter = myWorksFragment.adapter;
                    if (myWorksAdapter != null) {
                        // The adapter gets the same list object as worksList. The recycler was
                        // just made visible (0) and the empty view hidden (8).
                        BaseRecyclerAdapter.setItems(myWorksAdapter, arrayList);
                    }
                    // loaded2 gates this step. It is only read here, so whether it runs again
                    // depends on code outside this class.
                    if (!myWorksFragment.loaded2) {
                        // Tasks with status 1 or 2 are still in progress
                        ArrayList arrayList4 = new ArrayList();
                        for (Object item : arrayList) {
                            int taskStatus = ((TucsonVideoDaoBean) item).getStatus();
                            boolean matches = true;
                            if (taskStatus != 1 && taskStatus != 2) {
                                matches = false;
                            }
                            if (matches) {
                                arrayList4.add(item);
                            }
                        }
                        List pending = CollectionsKt.toMutableList(arrayList4);
                        // Only the first matching task, in list order, is loaded. For example,
                        // statuses [3, 2, 1] load the task with status 2.
                        if (pending.size() > 0) {
                            AIDrawingExtKt.loadVideo((TucsonVideoDaoBean) CollectionsKt.first(pending), myWorksFragment);
                        }
                    }
                } else {
                    // An empty result hides the recycler and shows the empty view, and worksList
                    // is left unchanged.
                    RootFragment rootFragment = (MyWorksFragment) target;
                    ((FragMyWorksBinding) rootFragment.getBinding()).myWorksRecycler.setVisibility(8);
                    ((FragMyWorksBinding) rootFragment.getBinding()).emptyView.setVisibility(0);
                }
                return;
            default:
                // Kinds other than 0 and 1 route here, which stops the SoulCompanionFragment's
                // delay dialog.
                handleError((Throwable) obj);
                return;
        }
    }
}
