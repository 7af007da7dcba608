package app.util

import com.galvibex.generatemaster.utils.AppUtils

/**
 * Flags and lists the app keeps in its preferences file (utils.AppUtils.getUserInfoPrefs).
 */
object IdListUtils {

    /** True once the user refused the photo permission ("refuse_read_pic_permission"). */
    @JvmStatic
    fun isPermissionDenied(): Boolean =
        AppUtils.getUserInfoPrefs().getBoolean("refuse_read_pic_permission", false)

    /**
     * The picture preview's save asks for the storage permission while this is false and sends
     * the user to the system settings once it is true: the same refused-permission flag.
     */
    @JvmStatic
    fun isLoadImage(): Boolean = isPermissionDenied()

    /** True once the pay page's price pulse has played ("vip_animation_state"). */
    @JvmStatic
    fun isChangePrice(): Boolean =
        AppUtils.getUserInfoPrefs().getBoolean("vip_animation_state", false)

    /**
     * The sample ids already served for a sample category, comma separated, "" when none:
     * "USE_EXAMPLE_CREATE_PICTURE_IDS" + categoryId, written by DrawStartObserver.
     */
    @JvmStatic
    fun joinSampleIds(categoryId: String): String =
        AppUtils.getUserInfoPrefs().getString("USE_EXAMPLE_CREATE_PICTURE_IDS$categoryId", "") ?: ""
}
