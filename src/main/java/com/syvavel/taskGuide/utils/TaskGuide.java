/*
 * Runs a three-stage guided task: watch, download, then invite. The current stage and the progress
 * for each stage are saved in TaskGuideShareData under "task_guide_step" and
 * "task_guide_step_progress" plus the stage number. A stage moves on to the next once its progress
 * reaches the matching STEPS entry. The class also polls the installed-app list every three
 * seconds to detect a new install. It keeps the PresentDialog that showPresent opens and that
 * addStep refreshes. init must run first, because polling needs the context it stores.
 */
package com.syvavel.taskGuide.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.syvavel.phone.utils.AppUtils;
import com.syvavel.phone.utils.SoundPlayUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TaskGuide {
    static Timer trackTime;
    static TrackListener trackListener;
    static Context context;
    public static final int TASK_GUIDE_WATCH = 0;
    public static final int TASK_GUIDE_DOWNLOAD = 1;
    public static final int TASK_GUIDE_INVITE = 2;
    public static final int TASK_GUIDE_WATCH_REWARD = 2000;
    public static final int TASK_GUIDE_DOWNLOAD_REWARD = 5000;
    public static final int TASK_GUIDE_INVITE_REWATD = 9000;
    /**
     * The progress needed for each stage, indexed by stage: watch needs 6, download needs 4 and
     * invite needs 2.
     */
    public static final int[] STEPS = {6, 4, 2};
    static long trackContinueTime = 0;
    static List<String> startPackageList = new ArrayList<>();
    TaskGuide taskGuide;
    public interface TrackListener {
        void onTrackCallback(String packageName);
    }

    public interface NextStepCallback {
        void onNext(int step, int stepProgress);
    }

    static PresentDialog presentDialog;

    public static void init(Application context) {
        TaskGuide.context = context;
        SoundPlayUtils.init(context);
    }

    /**
     * Overwrites the stage's progress with the given value rather than adding to it, and does not
     * check that the stage is the current one. For example, postStep(1, 4) stores 4 and sets the
     * stage to 2.
     */
    public static void postStep(int step, int stepProgress) {
        TaskGuideShareData.putInt("task_guide_step_progress" + step, stepProgress);
        if(step == TASK_GUIDE_WATCH && stepProgress >= STEPS[0]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        } else if(step == TASK_GUIDE_DOWNLOAD && stepProgress >= STEPS[1]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        } else if(step == TASK_GUIDE_INVITE && stepProgress >= STEPS[2]) {
            TaskGuideShareData.putInt("task_guide_step", step + 1);
        }
    }

    /**
     * 当前总任务进行到第几步
     */
    public static int getStep() {
        return TaskGuideShareData.getInt("task_guide_step");
    }

    /**
     * 获取对应步骤的进度
     */
    public static int getStepProgress(int step) {
        return TaskGuideShareData.getInt("task_guide_step_progress" + step);
    }

    /**
     * Cancels any earlier poll and snapshots the installed apps, then compares against a fresh
     * list after 3 s and every 3 s after that.
     */
    public static void startTrackInstall(TrackListener listener) {
        endTrack();
        startPackageList = AppUtils.getInstallApp(context);
        trackTime = new Timer();
        trackTime.schedule(new TimerTask() {
            @Override
            public void run() {
                List<String> newPackageList = AppUtils.getInstallApp(context);
                System.out.println("taskGuide track curSize : " + startPackageList.size() + ", new size : " + newPackageList.size() + " continueTime = " + trackContinueTime);
                // Only the list sizes are compared. The listener runs on the Timer thread with a
                // null package name.
                if(newPackageList.size() > startPackageList.size()) {
                    System.out.println("0 track success");
                    listener.onTrackCallback(null);
                    endTrack();
                    // The tracking is over; counting on would leave time on the next run's clock.
                    return;
                }
                // Each tick adds 3000 ms. Polling stops at 180000 ms, which is 60 ticks, without
                // calling the listener.
                trackContinueTime += 3000;
                if(trackContinueTime >= 3 * 60 * 1000) {
                    endTrack();
                }
            }
        }, 3000, 3000);
    }

    /**
     * The elapsed time is reset only when a timer exists. This method may also be called from
     * inside the timer task itself.
     */
    public static void endTrack() {
        if(trackTime != null) {
            trackTime.cancel();
            trackTime.purge();
            trackTime = null;
            trackContinueTime = 0;
        }
    }

    /**
     * The step argument is used only for the dialog refresh; progress always goes to the stored
     * current stage. For example, stage 0 with progress 5 becomes 6, which reaches 6, so the stage
     * becomes 1.
     */
    public static void addStep(int step) {
        int curStep = TaskGuideShareData.getInt("task_guide_step");
        int curStepProgress = TaskGuideShareData.getInt("task_guide_step_progress" + curStep);
        curStepProgress += 1;
        TaskGuideShareData.putInt("task_guide_step_progress" + curStep, curStepProgress);
        if(curStep == TASK_GUIDE_WATCH && curStepProgress >= STEPS[0]) {
            TaskGuideShareData.putInt("task_guide_step", curStep + 1);
        } else if(curStep == TASK_GUIDE_DOWNLOAD && curStepProgress >= STEPS[1]) {
            TaskGuideShareData.putInt("task_guide_step", curStep + 1);
        } else if(curStep == TASK_GUIDE_INVITE && curStepProgress >= STEPS[2]) {
            TaskGuideShareData.putInt("task_guide_step", curStep + 1);
        }
        // The stage and progress are read again so the log shows the state after any advance.
        curStep = TaskGuideShareData.getInt("task_guide_step");
        curStepProgress = TaskGuideShareData.getInt("task_guide_step_progress" + curStep);
        System.out.println("addStep => " + curStep + "," + curStepProgress);
        if(presentDialog != null) {
             presentDialog.refreshStep(step);
        }
    }

    public static void showPresent(Activity activity, int step, int stepProgess, NextStepCallback callback) {
        // Replaces any earlier dialog reference, so addStep refreshes only the latest dialog.
        presentDialog = new PresentDialog(activity, callback, step, stepProgess);
        presentDialog.show();
    }
}
