/*
 * A bottom dialog for filing a report with a text description and up to three images. imagePaths
 * holds the chosen paths in slot order, and refreshImages redraws the three image views from its
 * size: filled slots load their file with Coil, the next free slot shows a placeholder color with
 * its index label, and later slots are hidden. pickImage records the tapped slot and starts the
 * storage permission request with the three launchers, and addImage inserts a path at that slot.
 * dismiss clears everything so each showing starts empty.
 */
package com.galvibex.generatemaster.dialog;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.galvibex.generatemaster.R;
import com.galvibex.generatemaster.databinding.DialogReportInfoBinding;
import com.galvibex.generatemaster.root.RootBottomDialog;
import com.galvibex.generatemaster.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;

import kotlin.jvm.functions.Function0;
import coil.request.ImageRequest;

/**
 * 举报
 */
public final class ReportDialog extends RootBottomDialog {

    /**
     * Read only by ReportSubmitClickListener when it builds the complaint request, as is
     * complaintType.
     */
    public String targetId = "";
    public int complaintType;
    /**
     * Kept in step with the description by the text watcher from initView: true only when the text
     * is non-empty.
     */
    public boolean canSubmit;
    /**
     * Run by ReportResultConsumer after the request succeeds or fails, before the dialog is
     * dismissed.
     */
    public Function0 onFinish;
    /**
     * Run when a submit tap passes the canSubmit check, before any image is processed.
     */
    public Function0 onSubmit;

    public ReportDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        ImageFilterView imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage1;
        // Clearing each view cancels any Coil load still in flight, so a late image cannot land on
        // the view after the reset below.
        coil.util.CoilUtils.clear(imageView);

        imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage2;
        coil.util.CoilUtils.clear(imageView);

        imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage3;
        coil.util.CoilUtils.clear(imageView);

        ((DialogReportInfoBinding) getBinding()).editView.setText("");

        // Emptying the list before refreshImages puts the views back into the no-image state: only
        // the first slot is offered, as a placeholder with its label.
        imagePaths.clear();
        refreshImages();
        super.dismiss();
    }

    /**
     * Up to three image paths as Strings, indexed by slot; its size drives refreshImages.
     */
    public final ArrayList imagePaths = new ArrayList();
    /**
     * Slot chosen by the last pickImage call; addImage inserts at this index, so it must not
     * exceed the list size.
     */
    public int selectedSlot;
    /**
     * All three launchers must be set before pickImage does anything; they are passed on to
     * AppUtils.requestStoragePermission.
     */
    public androidx.activity.result.ActivityResultLauncher cameraLauncher;
    public androidx.activity.result.ActivityResultLauncher pickLauncher;
    public androidx.activity.result.ActivityResultLauncher cropLauncher;

    @Override
    public final DialogReportInfoBinding inflateBinding(LayoutInflater inflater) {
        DialogReportInfoBinding inflate = DialogReportInfoBinding.inflate(inflater);
        return inflate;
    }

    /**
     * Wires the close icon to index 0, the report button to 1 and the three image views to 2, 3
     * and 4, which ReportSubmitClickListener maps to slots 0 to 2. The text watcher updates
     * canSubmit whenever the description changes.
     */
    @Override
    public final void initView() {
        ((DialogReportInfoBinding) getBinding()).closeImage.setOnClickListener(new ReportSubmitClickListener(this, 0));
        ((DialogReportInfoBinding) getBinding()).reportBtn.setOnClickListener(new ReportSubmitClickListener(this, 1));
        ((DialogReportInfoBinding) getBinding()).idUploadImage1.setOnClickListener(new ReportSubmitClickListener(this, 2));
        ((DialogReportInfoBinding) getBinding()).idUploadImage2.setOnClickListener(new ReportSubmitClickListener(this, 3));
        ((DialogReportInfoBinding) getBinding()).idUploadImage3.setOnClickListener(new ReportSubmitClickListener(this, 4));

        ((DialogReportInfoBinding) getBinding()).editView.addTextChangedListener(new DialogInputWatcher(text -> { canSubmit = !text.isEmpty(); return kotlin.Unit.INSTANCE; }));

        // Draws the slots from the current imagePaths, which is the empty state unless paths were
        // added earlier.
        refreshImages();
    }

    /**
     * Shows one slot more than there are images, up to three. For example, with one path, image 1
     * shows that file, image 2 shows the placeholder color and its label, and image 3 and its
     * label are hidden. A size above three matches no case and leaves the views as they are.
     */
    public void refreshImages() {
        Context context;
        switch (imagePaths.size()) {
            // Only the first slot is offered, as a placeholder with its label; slots 2 and 3 and
            // their labels are hidden.
            case 0:
                ((DialogReportInfoBinding) getBinding()).idUploadImage2.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage2Index.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).idUploadImage3.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage3Index.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).idUploadImage1.setImageResource(R.color.color_27282A);

                ((DialogReportInfoBinding) getBinding()).uploadImage1Index.setVisibility(View.VISIBLE);
                break;
            case 1:
                ((DialogReportInfoBinding) getBinding()).uploadImage1Index.setVisibility(View.GONE);

                ((DialogReportInfoBinding) getBinding()).idUploadImage2.setVisibility(View.VISIBLE);
                ((DialogReportInfoBinding) getBinding()).uploadImage2Index.setVisibility(View.VISIBLE);

                ((DialogReportInfoBinding) getBinding()).idUploadImage3.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage3Index.setVisibility(View.GONE);

                ((DialogReportInfoBinding) getBinding()).idUploadImage2.setImageResource(R.color.color_27282A);
                // Coil loads the file from disk asynchronously and sets it on the view when done;
                // the builder takes the view's own context.
                ImageFilterView imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage1;
                String str = (String) imagePaths.get(0);
                Object data = new File(str);
                context = imageView.getContext();
                coil.ImageLoader imageLoader = coil.Coil.imageLoader(context);
                Context context2 = imageView.getContext();
                ImageRequest.Builder imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());
                break;
            // With two images, slots 1 and 2 load their files and slot 3 becomes the placeholder
            // with its label.
            case 2:
                ((DialogReportInfoBinding) getBinding()).uploadImage1Index.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage2Index.setVisibility(View.GONE);

                ((DialogReportInfoBinding) getBinding()).idUploadImage2.setVisibility(View.VISIBLE);
                ((DialogReportInfoBinding) getBinding()).idUploadImage3.setVisibility(View.VISIBLE);
                ((DialogReportInfoBinding) getBinding()).uploadImage3Index.setVisibility(View.VISIBLE);

                imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage1;
                str = (String) imagePaths.get(0);
                data = new File(str);
                context = imageView.getContext();
                imageLoader = coil.Coil.imageLoader(context);
                context2 = imageView.getContext();
                imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());

                imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage2;
                str = (String) imagePaths.get(1);
                data = new File(str);
                context = imageView.getContext();
                imageLoader = coil.Coil.imageLoader(context);
                context2 = imageView.getContext();
                imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());

                ((DialogReportInfoBinding) getBinding()).idUploadImage3.setImageResource(R.color.color_27282A);
                break;
            // With three images, every slot loads a file and every index label is hidden, so no
            // free slot remains.
            case 3:
                ((DialogReportInfoBinding) getBinding()).uploadImage1Index.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage2Index.setVisibility(View.GONE);
                ((DialogReportInfoBinding) getBinding()).uploadImage3Index.setVisibility(View.GONE);

                ((DialogReportInfoBinding) getBinding()).idUploadImage2.setVisibility(View.VISIBLE);
                ((DialogReportInfoBinding) getBinding()).idUploadImage3.setVisibility(View.VISIBLE);

                imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage1;
                str = (String) imagePaths.get(0);
                data = new File(str);
                context = imageView.getContext();
                imageLoader = coil.Coil.imageLoader(context);
                context2 = imageView.getContext();
                imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());

                imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage2;
                str = (String) imagePaths.get(1);
                data = new File(str);
                context = imageView.getContext();
                imageLoader = coil.Coil.imageLoader(context);
                context2 = imageView.getContext();
                imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());

                imageView = ((DialogReportInfoBinding) getBinding()).idUploadImage3;
                str = (String) imagePaths.get(2);
                data = new File(str);
                context = imageView.getContext();
                imageLoader = coil.Coil.imageLoader(context);
                context2 = imageView.getContext();
                imageRequestBuilder = new ImageRequest.Builder(context2);
                imageRequestBuilder.data(data);
                imageRequestBuilder.target(imageView);
                imageLoader.enqueue(imageRequestBuilder.build());
                break;
        }
    }

    /**
     * Inserts at selectedSlot, shifting later paths right; for example, with [a, b] and
     * selectedSlot 1, adding c gives [a, c, b]. The views are then redrawn for the new size.
     */
    public void addImage(String path) {
        imagePaths.add(selectedSlot, path);
        imagePaths.size();
        refreshImages();
    }

    public void pickImage(int index) {
        // If any launcher is missing, the tap does nothing and selectedSlot keeps its old value.
        if (pickLauncher != null && cameraLauncher != null && cropLauncher != null) {
            Context context = getContext();
            AppUtils.requestStoragePermission(context, pickLauncher, cameraLauncher, cropLauncher);
            // Set after the permission request has started; addImage reads it to place the next
            // path.
            selectedSlot = index;
        }
    }
}
