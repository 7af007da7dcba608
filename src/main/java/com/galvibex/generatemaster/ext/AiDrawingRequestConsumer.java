/*
 * Turns the results of the AI drawing screen's RxJava requests into fragment updates. Each
 * instance is bound to one AIDrawingFragment and an integer kind, and accept uses that kind to
 * pick a branch. A material response fills three places: the style list on the host MainActivity's
 * edit view, the sample items on the fragment's imageAdapter, and the stored credit value. It then
 * posts a VideoGenerateTask to the fragment's drawListView. When the material request fails,
 * handleError's default branch runs the same steps on an embedded JSON document, so the screen
 * still gets styles and samples.
 */
package com.galvibex.generatemaster.ext;

import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.galvibex.generatemaster.activity.MainActivity;
import com.galvibex.generatemaster.adapter.AiDrawingChatAdapter;
import com.galvibex.generatemaster.bean.TextToImageExampleItemBean;
import com.galvibex.generatemaster.bean.TextToImageMaterialBean;
import com.galvibex.generatemaster.bean.TextToImageMaterialItemBean;
import com.galvibex.generatemaster.databinding.ActivityMainBinding;
import com.galvibex.generatemaster.databinding.FragAiDrawingBinding;
import com.galvibex.generatemaster.fragment.AIDrawingFragment;
import com.galvibex.generatemaster.fragment.VideoGenerateTask;
import com.galvibex.generatemaster.utils.AppUtils;
import com.galvibex.generatemaster.utils.CommonUtilsKt;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.List;

public final class AiDrawingRequestConsumer implements Consumer {
    /**
     * Selects the branch. In accept, 0 and 1 route to the two error toasts in handleError. 2
     * handles a successful material response. Any other value reaches handleError's default
     * branch, which loads the embedded list.
     */
    public final int kind;

    public final AIDrawingFragment fragment;

    public AiDrawingRequestConsumer(AIDrawingFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    /**
     * Error side of the consumer, called from accept for every kind except 2. Because accept never
     * calls it with kind 2, its default branch only runs for kinds of 3 or more, or for negative
     * kinds.
     */
    public final void handleError(Throwable throwable) {
        int kind = this.kind;
        AIDrawingFragment fragment = this.fragment;
        switch (kind) {
            case 0:
                // Kotlin's parameter check throws if the throwable is null, so a null error fails
                // before any UI work.
                Intrinsics.checkNotNullParameter(throwable, "it");
                fragment.stopDelayDialog();
                throwable.getMessage();
                // The delay dialog is already stopped at this point. The toast itself needs a
                // context, and getContext returns null once the fragment is detached, so in that
                // case only the toast is skipped.
                Context context = fragment.getContext();
                if (context == null) {
                    return;
                }
                CommonUtilsKt.showCustomToast(context, "\u7f51\u7edc\u8bf7\u6c42\u5931\u8d25\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5\uff01");
                return;
            case 1:
                Intrinsics.checkNotNullParameter(throwable, "it");
                Context context2 = fragment.getContext();
                // As in kind 0, a detached fragment quietly skips the toast. Duration 0 is
                // Toast.LENGTH_SHORT.
                if (context2 == null) {
                    return;
                }
                Toast.makeText(context2, "\u5220\u9664\u5931\u8d25", 0).show();
                return;
            default:
                Intrinsics.checkNotNullParameter(throwable, "it");
                // Built-in material list used when the request fails
                String json = "{\"consumer_credits\":3,\"prompts\":[{\"image\":\"http://test.example/images/999999/cover/AIGeneralPurpose.png\",\"description\":\"\",\"type\":\"\u667a\u80fd\u901a\u7528\"},{\"image\":\"http://test.example/images/999999/cover/RealisticPortrait.png\",\"description\":\"\u751f\u6210\u9ad8\u6e05\u5199\u5b9e\u98ce\u683c\u7684\u4eba\u7269\uff0c\u753b\u8d28\u9ad8\uff0c4K\uff0cHD\uff0c\u6444\u5f71\u827a\u672f\u3002\",\"type\":\"\u5199\u5b9e\u4eba\u7269\"},{\"image\":\"http://test.example/images/999999/cover/GhibliComic.png\",\"description\":\"\u751f\u6210\u5177\u6709\u5409\u535c\u529b\u52a8\u753b\u98ce\u683c\u7684\u753b\u9762\uff0c\u8272\u5f69\u67d4\u548c\uff0c\u6696\u8272\u8c03\uff0c\u624b\u7ed8\u8d28\u611f\u3002\",\"type\":\"\u5409\u535c\u529b\u6f2b\u753b\"},{\"image\":\"http://test.example/images/999999/cover/3DFigure.png\",\"description\":\"\u751f\u62103D\u624b\u529e\uff0c\u8d85\u7cbe\u7ec6\uff0c8k\u5206\u8fa8\u7387\uff0c\u73a9\u5177\u76f2\u76d2\uff0cC4D\u548c\u8f9b\u70f7\u503c\u6e32\u67d3\u3002\",\"type\":\"3D\u624b\u529e\"},{\"image\":\"http://test.example/images/999999/cover/ChildrenPictureBook.png\",\"description\":\"\u751f\u6210\u513f\u7ae5\u7ed8\u672c\u63d2\u56fe\u98ce\u683c\uff0c\u53ef\u7231\u7684\uff0c\u5168\u5f69\u8272\uff0c\u6c34\u5f69\uff0c\u9ad8\u6e058k\u3002\",\"type\":\"\u513f\u7ae5\u7ed8\u672c\"},{\"image\":\"http://test.example/images/999999/cover/HorrorAnime.png\",\"description\":\"\u751f\u6210\u6050\u6016\u52a8\u6f2b\u98ce\u683c\uff0c\u7535\u5f71\u52a8\u753b\u822c\u7684\u706f\u5149\uff0c\u6bdb\u9aa8\u609a\u7136\u7684\u6c1b\u56f4\u3002\",\"type\":\"\u6050\u6016\u52a8\u6f2b\"},{\"image\":\"http://test.example/images/999999/cover/TraditionalInk.png\",\"description\":\"\u751f\u6210\u53e4\u4ee3\u6c34\u58a8\u98ce\u683c\u753b\u9762\uff0c\u67d4\u548c\u7684\u5149\u7ebf\uff0c\u6c14\u6c1b\u662d\u660e\uff0c\u6cb9\u753b\u8d28\u611f\uff0cCG\u58c1\u7eb8\u3002\",\"type\":\"\u53e4\u98ce\u6c34\u58a8\"},{\"image\":\"http://test.example/images/999999/cover/Steampunk.png\",\"description\":\"\u751f\u6210\u84b8\u6c7d\u670b\u514b\u98ce\u683c\u7684\u753b\u9762\uff0cCG\uff0c3D\uff0c\u9ad8\u52a8\u6001\u5149\u7167\u6e32\u67d3\uff0c\u7f8e\u5b66\uff0c\u9ad8\u7cbe\u7ec6\uff0c\u6770\u4f5c\u3002\",\"type\":\"\u84b8\u6c7d\u670b\u514b\"},{\"image\":\"http://test.example/images/999999/cover/AnimeStyle.png\",\"description\":\"\u751f\u6210\u65e5\u672c\u52a8\u6f2b\uff0c\u4e8c\u6b21\u5143\uff0c\u8d5b\u7490\u7490\u753b\u9762\u98ce\u683c\uff0c8K\u9ad8\u6e05\uff0c\u539a\u6d82\u611f\u8d28\u611f\u7b14\u89e6\u3002\",\"type\":\"\u4e8c\u6b21\u5143\u52a8\u6f2b\"}],\"samples\":[{\"cover\":\"http://test.example/images/999999/textToImage/FirstLoveAwakening.jpg\",\"description\":\"\u4e00\u4e2a\u4e9a\u6d32\u5973\u6a21\u7279\uff0c\u8eab\u5904\u82b1\u6d77\u4e4b\u4e2d\uff0c\u9ad8\u6e05\uff0c\u4eba\u7269\u5199\u5b9e\u3002\",\"type\":\"\u60c5\u7aa6\u521d\u5f00\",\"categoryid\":1},{\"cover\":\"http://test.example/images/999999/textToImage/PetWork.jpg\",\"description\":\"\u4e00\u53ea\u732b\u54aa\u5728\u6253\u5de5\uff0c\u9ad8\u6e05\uff0c\u8d85\u5199\u5b9e\u3002\",\"type\":\"\u5ba0\u7269\u6253\u5de5\",\"categoryid\":2},{\"cover\":\"http://test.example/images/999999/textToImage/ChildrenPictureBook.jpg\",\"description\":\"\u4e24\u53ea\u5c0f\u718a\uff0c\u5728\u88c5\u9970\u7740\u82b1\u6735\u7684\u6625\u5b63\u68ee\u6797\u91cc\uff0c\u7275\u7740\u624b\uff0c\u65e5\u5149\u6d12\u4e0b\uff0c\u8425\u9020\u51fa\u4e00\u79cd\u6b22\u5feb\u800c\u5e78\u798f\u7684\u6c1b\u56f4\u3002\",\"type\":\"\u513f\u7ae5\u7ed8\u672c\",\"categoryid\":3},{\"cover\":\"http://test.example/images/999999/textToImage/3DDog.jpg\",\"description\":\"\u5c0f\u72d7\uff0c\u751f\u52a8\u7684\u8868\u60c5\uff0c\u6bdb\u8338\u8338\u7684\u8d28\u5730\uff0c\u76ae\u514b\u65af\u98ce\u683c\uff0c\u8d85\u84ec\u677e\u7684\u6bdb\u7ed2\u98ce\u683c\uff0c\u6f02\u4eae\u7684\u6bdb\u7ed2\u521b\u4f5c\uff0c3D\uff0cblender\u6a21\u62df\u6bdb\u7ed2\u98ce\u683c\uff0cc4d\uff0c\u6781\u7b80\u4e3b\u4e49\u3002\",\"type\":\"3D\u72d7\u72d7\",\"categoryid\":4},{\"cover\":\"http://test.example/images/999999/textToImage/AncientLandscape.jpg\",\"description\":\"\u4e2d\u56fd\u5c71\u6c34\u753b\u98ce\u666f\uff0c\u6237\u5916\uff0c\u4e91\uff0c\u5929\u7a7a\uff0c\u5efa\u7b51\uff0c\u666f\u89c2\uff0c\u6cb3\u6d41\uff0c\u81ea\u7136\uff0c\u7011\u5e03\uff0c\u5ca9\u77f3\u3002\",\"type\":\"\u53e4\u4ee3\u5c71\u6c34\",\"categoryid\":5}]}";
                // Gson parses the JSON into the same TextToImageMaterialBean type that kind 2
                // receives from the network. Everything after this line mirrors the success path
                // in accept.
                TextToImageMaterialBean textToImageMaterialBean = new Gson().fromJson(json, TextToImageMaterialBean.class);
                // getActivity is null when the fragment is detached. The style list is then
                // skipped, but the sample, credit and delayed-task steps below still run.
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    // Casting the host to MainActivity assumes the fragment is only hosted there;
                    // any other host throws ClassCastException.
                    List<TextToImageMaterialItemBean> list = textToImageMaterialBean.getPrompts();
                    Intrinsics.checkNotNullParameter(list, "list");
                    ((ActivityMainBinding) ((MainActivity) activity).getBinding()).aiDrawingEditView.setImageStyle(list);
                }
                // imageAdapter can still be null if the list was never set up. The samples are
                // assigned straight to items2, and notifyDataSetChanged then redraws every row.
                AiDrawingChatAdapter adapter = fragment.imageAdapter;
                if (adapter != null) {
                    List<TextToImageExampleItemBean> samples = textToImageMaterialBean.getSamples();
                    Intrinsics.checkNotNullParameter(samples, "list");
                    adapter.items2 = samples;
                    adapter.notifyDataSetChanged();
                }
                // The credit count is turned into a string (3 in the embedded data becomes "3")
                // and passed with the name text_to_image_purchase_points. The next line posts a
                // VideoGenerateTask with kind 4 one second later; the success path posts kind 3.
                AppUtils.putString(String.valueOf(textToImageMaterialBean.getConsumer_credits()), "text_to_image_purchase_points");
                ((FragAiDrawingBinding) fragment.getBinding()).drawListView.postDelayed(new VideoGenerateTask(fragment, 4), 1000L);
                return;
        }
    }

    @Override
    public final void accept(Object obj) {
        // Dispatches on kind. Callers must pass a Throwable for every kind except 2, and a
        // TextToImageMaterialBean for kind 2; any other type throws ClassCastException.
        switch (this.kind) {
            case 0:
                handleError((Throwable) obj);
                return;
            case 1:
                handleError((Throwable) obj);
                return;
            case 2:
                // Successful material response. The steps match the fallback in handleError,
                // including skipping styles when the activity is gone and skipping samples when
                // the adapter is null.
                TextToImageMaterialBean it4 = (TextToImageMaterialBean) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                AIDrawingFragment fragment = this.fragment;
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    List<TextToImageMaterialItemBean> list = it4.getPrompts();
                    Intrinsics.checkNotNullParameter(list, "list");
                    ((ActivityMainBinding) ((MainActivity) activity).getBinding()).aiDrawingEditView.setImageStyle(list);
                }
                AiDrawingChatAdapter adapter = fragment.imageAdapter;
                if (adapter != null) {
                    List<TextToImageExampleItemBean> samples = it4.getSamples();
                    Intrinsics.checkNotNullParameter(samples, "list");
                    adapter.items2 = samples;
                    adapter.notifyDataSetChanged();
                }
                // The stored credit now comes from the server. The only difference from the
                // fallback is that the task posted next uses kind 3.
                AppUtils.putString(String.valueOf(it4.getConsumer_credits()), "text_to_image_purchase_points");
                ((FragAiDrawingBinding) fragment.getBinding()).drawListView.postDelayed(new VideoGenerateTask(fragment, 3), 1000L);
                return;
            default:
                // Unknown kinds land here and, through handleError's default branch, load the
                // embedded material list.
                handleError((Throwable) obj);
                return;
        }
    }
}
