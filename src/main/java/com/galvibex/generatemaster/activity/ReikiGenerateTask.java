/*
 * Builds and sends one signed HTTP POST to the image generation service with OkHttp: either a
 * text-to-image request when requestType is 0, or a status query for a generate uuid. Each request
 * signs the endpoint path with a fresh millisecond timestamp and nonce, and carries the access
 * key, signature, timestamp and nonce as query parameters. Text-to-image reads width, ratio and
 * steps from the activity's binding, builds the JSON body and hands the response to ReikiCallback.
 * A status query posts the uuid and hands the response to ReikiRequestCallback. Any exception
 * thrown while building is rethrown unwrapped.
 */
package com.galvibex.generatemaster.activity;

import android.text.TextUtils;

import com.galvibex.generatemaster.databinding.ActMyReikiBinding;

import java.util.concurrent.TimeUnit;

import nonce.NonceUtils;
import org.json.JSONObject;
import signature.SignatureUtils;

// 发起文生图请求（requestType 为 0）或查询生成状态的请求。
public final class ReikiGenerateTask implements Runnable {

	/**
	 * 发起请求的 Activity。
	 */
	public final MyReikiActivity activity;

	/**
	 * 任务入参：/text2img 用 prompt，/status 用 generateUuid。
	 */
	public final String argument;

	/**
	 * 0 = /text2img，其余 = /status。
	 */
	public final int requestType;

	public ReikiGenerateTask(String argument, MyReikiActivity activity, int requestType) {
		this.argument = argument;
		this.activity = activity;
		this.requestType = requestType;
	}

	@Override
	public void run() {
		try {
			switch (requestType) {
				case 0 -> {
					// The timestamp and nonce sent in the query must be the same values passed to
					// sign, so each is computed once and reused.
					String timestamp = String.valueOf(System.currentTimeMillis());
					String signatureNonce = NonceUtils.generate();
					String signature = SignatureUtils.sign("/api/generate/webui/text2img/ultra", timestamp, signatureNonce);
					String url = "AccessKey=YOUR_ACCESS_KEY&Signature=" + signature + "&Timestamp=" + timestamp + "&SignatureNonce=" + signatureNonce;
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("templateUuid", "5d7e67009b344550bc1aa6ccbfa1d7f4");
					JSONObject generateParams = new JSONObject();
					generateParams.put("prompt", argument);
					
					// Width is the trimmed text of the width field; an empty or non-numeric value
					// makes parseInt throw NumberFormatException, which the outer catch rethrows
					// before any request is sent.
					int width = Integer.parseInt(kotlin.text.StringsKt.trim(((ActMyReikiBinding) activity.getBinding()).etInputWidth.getText().toString()).toString());
					String ratio = kotlin.text.StringsKt.trim(((ActMyReikiBinding) activity.getBinding()).etInputProportion.getText().toString()).toString();
					int height = width;
					// Ratio codes scale the width with integer math that truncates: a width of
					// 1024 gives 1024 * 9 / 16 = 576 with code 2 and 1024 * 16 / 9 = 1820 with
					// code 3. Any unlisted code keeps the height equal to the width.
					switch (ratio) {
						case "", "1" -> height = width;
						case "2" -> height = width * 9 / 16;
						case "3" -> height = width * 16 / 9;
						case "4" -> height = width * 3 / 4;
						case "5" -> height = width * 4 / 3;
					}
					
					// Steps default to 30 when the trimmed field is empty; otherwise the trimmed
					// text is parsed as an int.
					int stepCount = !TextUtils.isEmpty(kotlin.text.StringsKt.trim(((ActMyReikiBinding) activity.getBinding()).etInputSteps.getText().toString()).toString())
							? Integer.parseInt(kotlin.text.StringsKt.trim(((ActMyReikiBinding) activity.getBinding()).etInputSteps.getText().toString()).toString()) : 30;
					JSONObject imageSize = new JSONObject();
					imageSize.put("width", width);
					imageSize.put("height", height);
					generateParams.put("imageSize", imageSize);
					generateParams.put("imgCount", 1);
					generateParams.put("steps", stepCount);
					jsonObject.put("generateParams", generateParams);
					okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
					okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(jsonObject.toString(), mediaType);
					okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
					requestBuilder.addHeader("Content-Type", "application/json");
					// The base address can be overridden with the generatemaster.image system
					// property; otherwise a fixed default host is used.
					requestBuilder.url(System.getProperty("generatemaster.image", "https://openapi.liblibai.cloud") + "/api/generate/webui/text2img/ultra?" + url);
					requestBuilder.post(requestBody);
					okhttp3.Request request = requestBuilder.build();
					okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
					// Connecting times out after 10 seconds and reading after 15, and a new client
					// is built for every request.
					clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
					clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
					// enqueue runs the call asynchronously, so run returns before any response
					// arrives; the result reaches the activity only through the callback.
					clientBuilder.build().newCall(request).enqueue(new ReikiCallback(activity));
				}
				default -> {
					String timestamp = String.valueOf(System.currentTimeMillis());
					String signatureNonce = NonceUtils.generate();
					String signature = SignatureUtils.sign("/api/generate/webui/status", timestamp, signatureNonce);
					String queryStr = "AccessKey=YOUR_ACCESS_KEY&Signature=" + signature + "&Timestamp=" + timestamp + "&SignatureNonce=" + signatureNonce;
					
					JSONObject jsonObject = new JSONObject();
					jsonObject.put("generateUuid", argument);
					okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
					okhttp3.RequestBody requestBody = okhttp3.RequestBody.create(jsonObject.toString(), mediaType);
					okhttp3.Request.Builder requestBuilder = new okhttp3.Request.Builder();
					requestBuilder.addHeader("Content-Type", "application/json");
					requestBuilder.url(System.getProperty("generatemaster.image", "https://openapi.liblibai.cloud") + "/api/generate/webui/status?" + queryStr);
					requestBuilder.post(requestBody);
					okhttp3.Request request = requestBuilder.build();
					okhttp3.OkHttpClient.Builder clientBuilder = new okhttp3.OkHttpClient.Builder();
					clientBuilder.connectTimeout(10L, TimeUnit.SECONDS);
					clientBuilder.readTimeout(15L, TimeUnit.SECONDS);
					// The callback also receives the queried uuid along with the activity.
					clientBuilder.build().newCall(request).enqueue(new ReikiRequestCallback(activity, argument));
				}
			}
		} catch (Throwable throwable) {
			// sneakyThrow lets checked exceptions such as JSONException leave run, which cannot
			// declare them. The call itself never returns, so the throw here is never reached.
			throw sneakyThrow(throwable);
		}
	}

	// 将 JSONException 等受检异常原样抛出，不做包装。
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is erased at runtime, so the original throwable propagates with its own
		// type and stack trace.
		throw (T) thrown;
	}
}
