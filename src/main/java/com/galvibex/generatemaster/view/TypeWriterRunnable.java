package com.galvibex.generatemaster.view;

/**
 * One typing step of a TypeWriterTextView, posted on its handler by appendText and then by itself.
 * Each step shows one more character of textBuffer (after what the view already shows of it),
 * tells typeListener (isLast false), then waits a short random time. A manual stop ends the typing
 * at once and leaves the ending to the caller that set it. When the buffer is used up, typing
 * pauses until the next appendText; if that chunk was marked as the last one (stopOnFinish),
 * typeListener is told with isLast true.
 */
public final class TypeWriterRunnable implements Runnable {
    public final TypeWriterTextView view;

    public TypeWriterRunnable(TypeWriterTextView view) {
        this.view = view;
    }

    @Override
    public void run() {
        TypeWriterTextView view = this.view;
        // Chunks that arrive before the first step runs each post this step; one chain types.
        view.handler.removeCallbacks(this);
        if (Boolean.TRUE.equals(view.manualStop)) {
            view.textPrintState = false;
            return;
        }
        // appendText restarts at index 0; the part of the buffer the view already shows is kept.
        String shown = view.getText().toString();
        if (view.charIndex < shown.length() && view.textBuffer.startsWith(shown)) {
            view.charIndex = shown.length();
        }
        if (view.charIndex < view.textBuffer.length()) {
            view.textPrintState = true;
            view.charIndex++;
            view.setText(view.textBuffer.substring(0, view.charIndex));
            if (view.typeListener != null) {
                view.typeListener.onConfirm(false);
            }
            view.handler.postDelayed(this, 20L + view.random.nextInt(30));
            return;
        }
        view.textPrintState = false;
        if (Boolean.TRUE.equals(view.stopOnFinish) && view.typeListener != null) {
            view.typeListener.onConfirm(true);
        }
    }
}
