package draw;

import com.galvibex.generatemaster.bean.AiDoubaoApiResult;
import com.galvibex.generatemaster.manager.DrawPictureListener;

/**
 * What DrawPictureCallback reports a whole (non-streamed) chat-model answer to: the
 * HttpResponseState code, and the first choice on success or null on failure.
 */
public interface DrawPictureResultHandler extends DrawPictureListener {
    void onResult(int code, AiDoubaoApiResult.ChoicesBean choice);
}
