/*
 * Runs the camera preview through a chain of GPU filters and sends the result to the screen, to an
 * optional one-shot bitmap and to the recording path of EglManager. A background camera thread
 * opens the camera and picks preview size, focus mode and frame rate, then waits on lock until
 * onSurfaceCreated on the draw thread has built the OES texture and SurfaceTexture. Each frame
 * arrives twice: onPreviewFrame hands over a byte buffer and onFrameAvailable flags new texture
 * content, and a render is only requested once both have come in. Work that touches GL state is
 * queued with runOnDraw so it runs on the draw thread.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;
import android.view.SurfaceView;

import params.EventParams;
import androidx.collection.SimpleArrayMap;
import com.lanreto.livechat.module.camera.CameraConfig;
import app.beauty.BeautyColorFilter;
import app.beauty.BlurFilter;
import app.beauty.CircleFilter;
import app.beauty.DarkCornerFilter;
import app.beauty.GPUFilter;
import app.beauty.SkinBeautyParams;
import app.beauty.SoftenFilter;
import ab.FrameBuffer;
import ab.TextureBase;
import ab.TextureFrame;
import ab.Viewport;
import bb.GLUtils;
import gl.GlThread;
import app.io.Logger2;
import media.audio.EglManager;
import media.audio.FrameRenderTask;
import media.RecordRenderer;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.List;

public final class CameraRenderer extends CameraRenderer2
    implements Camera.PreviewCallback, SurfaceTexture.OnFrameAvailableListener {

  /**
   * Values held in cameraState: openCamera moves it from 0 to 1, OpenCameraTask to 2 and then 3,
   * and closeCamera back to 0.
   */
  private static final int STATE_DEFAULT = 0;
  private static final int STATE_OPENING = 1;
  private static final int STATE_OPENED = 2;
  private static final int STATE_PREVIEW = 3;

  public final Logger2 logger3;
  /**
   * Zero until the first drawn frame; drawFrame3 then sets it and schedules fpsReportTimeMs 10000
   * ms later.
   */
  public long lastFrameTimeMs = 0; // last frame time
  public long fpsReportTimeMs = 0; // next time to collect frame timings
  public HandlerThread cameraThread = null;
  public Handler cameraHandler = null;
  /**
   * Guards cameraState and the opening of the camera, and is the monitor OpenCameraTask waits on
   * until onSurfaceCreated calls notifyAll. closeCamera takes it before the renderer's own
   * monitor.
   */
  public final Object lock = new Object();

  public final CameraConfig config;
  public Camera camera;
  public Camera.Parameters cameraParams;
  /**
   * Guarded by this renderer's monitor; at most one buffer is held, and it goes back to the camera
   * with addCallbackBuffer once it is drawn or replaced.
   */
  public byte[] pendingFrame = null; // 上一次还没处理完成的画面
  public FrameBuffer intermediateBuffer = null; // 用于OES中间结果数据的缓冲
  public TextureFrame oesTexture = null; // OES类型的纹理ID
  public SurfaceTexture surfaceTexture = null;
  public boolean frameUpdatePending = false; // 是否有待更新的画面数据
  /**
   * Built by UpdateTexCoordsTask and read only when drawFrame3 reads back a bitmap.
   */
  public FloatBuffer outputTexCoords;

  // filters
  public final GPUFilter oesFilter; // OES -> 2D
  public final BeautyColorFilter beautyColorFilter;
  public final SoftenFilter softenFilter;
  public final GPUFilter cropFilter;
  public final GPUFilter displayFilter;
  public final CircleFilter circleFilter;
  public final EglManager eglManager;

  public boolean previewStarted = false; // 预览是否已经开始
  public boolean surfaceReady = false; // EGL初始化完毕，oesTexture等已经准备就绪
  public boolean firstFrameReceived = false; // 是否已经收到了原始数据
  public volatile int cameraState = STATE_DEFAULT; // 摄像头状态

  public CameraRenderer(SurfaceView surfaceView) {
    super(surfaceView);
    logger3 = new Logger2(CameraRenderer.class.getSimpleName());
    config = CameraConfig.getInstance();
    oesFilter = new GPUFilter();
    softenFilter = new SoftenFilter();
    beautyColorFilter = new BeautyColorFilter();
    cropFilter = new GPUFilter();
    GPUFilter blurFilter = new BlurFilter();
    GPUFilter darkCornerFilter = new DarkCornerFilter();
    circleFilter = new CircleFilter();
    displayFilter = new GPUFilter();
    eglManager = new EglManager();
    oesFilter.name = "OesImageFilter";
    softenFilter.name = "SoftenFilter";
    beautyColorFilter.name = "BeautyColorFilter";
    cropFilter.name = "CropFilter";
    blurFilter.name = "BlurFilter";
    blurFilter.enabled = false;
    darkCornerFilter.name = "DarkCornerFilter";
    darkCornerFilter.enabled = false;
    circleFilter.name = "CircleFilter";
    // The circle filter is only active while defaultCameraId is 4; updateViewport applies the same
    // rule again.
    circleFilter.enabled = config.defaultCameraId == 4;

    // 输入纹理改为OES类型
    if (imageFilter.textureTypes[0] != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
      imageFilter.textureTypes[0] = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
      imageFilter.dirty = true;
    }
    if (oesFilter.textureTypes[0] != GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
      oesFilter.textureTypes[0] = GLES11Ext.GL_TEXTURE_EXTERNAL_OES;
      oesFilter.dirty = true;
    }

    GPUFilter[] filters =
        {
            softenFilter,
            beautyColorFilter,
            cropFilter,
            blurFilter,
            darkCornerFilter,
            circleFilter
        };
    // 依次串联滤镜
    GPUFilter previous = filters[0];
    // Each filter's targets map gets the next one, giving soften, colour, crop, blur, dark corner,
    // circle in that order; only the head is added to mainFilter, and the others are linked only
    // through targets. Blur and dark corner start disabled.
    for (int i = 1; i < 6; i++) {
      GPUFilter next = filters[i];
      previous.targets.put(next, 0);
      previous = next;
    }
    mainFilter.addFilter(filters[0]);

    // init cameraThread & cameraHandler
    cameraThread = new HandlerThread("CameraThread");
    cameraThread.start();
    cameraHandler = new Handler(cameraThread.getLooper());
  }

  /**
   * 在绘制线程中绘制一帧
   */
  @Override public final boolean drawFrame3() {
    SystemClock.uptimeMillis();
    drainQueue(drawQueue); // runOnDraw
    byte[] frame;
    // Taking the frame and calling updateTexImage under the same monitor as onPreviewFrame and
    // onFrameAvailable keeps the byte buffer and the texture content paired; a failed update is
    // printed and the flag is still cleared, so it is not retried every frame.
    synchronized (this) {
      // 没有新数据则不用绘制
      frame = pendingFrame;
      if (frame != null) {
        pendingFrame = null;
      }
      // 更新纹理内容
      if (frameUpdatePending && surfaceTexture != null) {
        try {
          surfaceTexture.updateTexImage();
        } catch (Exception e) {
          e.printStackTrace();
        }
        frameUpdatePending = false;
      }
    }
    // Returns false when no byte frame was pending, even if the texture was updated above.
    if (frame == null) {
      return false;
    }

    if (CameraConfig.getInstance().defaultCameraId != 1) {
      GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT);
    }

    // OES => intermediateBuffer(2D)
    TextureBase texture = oesTexture;
    // When a lookup path is set, imageFilter reads the OES texture itself and writes a 2D result
    // into intermediateBuffer, so the plain OES pass below is skipped.
    if (imageFilter.enabled) {
      imageFilter.setTexture(0, texture);
      imageFilter.draw(intermediateBuffer);
      texture = intermediateBuffer;
    }
    long timePreview = SystemClock.uptimeMillis();
    long timeFrame = SystemClock.uptimeMillis();
    synchronized (this) {
      // The byte buffer goes back to the camera as soon as its texture is drawn, so the two
      // buffers queued in OpenCameraTask keep cycling; after closeCamera camera is null and the
      // buffer is dropped.
      if (camera != null) {
        camera.addCallbackBuffer(frame);
      }
    }

    // OES => intermediateBuffer(2D)
    if (texture == oesTexture) {
      oesFilter.setTexture(0, oesTexture);
      oesFilter.draw(intermediateBuffer);
      texture = intermediateBuffer;
    }

    // mainFilter(filter) => displayFilter(readFrame)
    if (mainFilter.isEnabled()) {
      mainFilter.setTexture(0, texture);
      mainFilter.draw(readFrame);
    } else {
      displayFilter.setTexture(0, texture);
      displayFilter.draw(readFrame);
    }

    FrameBuffer byteBuffer = readFrame;
    boolean isCallback = bitmapCallback != null;
    if (bitmapCallback != null) {
      // Bitmap size follows the rotated preview: a 1280x720 preview at orientation 90 gives 720
      // wide and 1280 high, and for defaultCameraId 3 or 4 the height is set to the width, giving
      // 720x720. The callback is cleared after one use.
      int width = config.orientation % 180 != 0 ? config.previewHeight : config.previewWidth;
      int height = config.orientation % 180 != 0 ? config.previewWidth : config.previewHeight;
      height = config.defaultCameraId == 3 || config.defaultCameraId == 4 ? width : height;
      Bitmap bitmap = GLUtils.readBitmap(byteBuffer.textureId, width, height, outputTexCoords);
      bitmapCallback.onBitmapReady(bitmap);
      bitmapCallback = null;
    }

    // 录制
    if (eglManager.getState() == 1) {
      EglManager manager = eglManager;
      if (manager.state == 1) {
        if (manager.glThread == null) {
          GlThread thread = new GlThread(manager.sharedContext.eglContext, 1);
          manager.glThread = thread;
          thread.renderer = new RecordRenderer();
          thread.createSurface(manager.encoder.inputSurface);
          manager.glThread.setSize(manager.width, manager.height);
        }
        manager.encoder.recordFrameTime();
        GlThread recordThread = manager.glThread;
        recordThread.queueEvent(new FrameRenderTask(manager, byteBuffer, recordThread));
      }
    }
    // The screen pass runs last, drawing readFrame into the rectangle computed by updateViewport.
    screenFilter.setTexture(0, byteBuffer);
    screenFilter.draw(outputSize);

    if (previewStarted) {
      previewStarted = false;
    }

    // frame is the gap since the last drawn frame, effect the gap between the two back-to-back
    // clock reads above, draw the time from the second of them to now. Once the deadline has
    // passed with no bitmap pending and the manager not in state 1, fpsReportTimeMs drops to 0 so
    // the check does not pass again.
    long now = SystemClock.uptimeMillis();
    if (lastFrameTimeMs == 0) {
      lastFrameTimeMs = now;
      fpsReportTimeMs = lastFrameTimeMs + 10000;
    } else {
      long timeLine1 = now - lastFrameTimeMs;
      long timeLine2 = timeFrame - timePreview;
      long timeLine3 = now - timeFrame;

      // collect frame timings
      if (fpsReportTimeMs > 0 && fpsReportTimeMs < now) {
        if (!isCallback && eglManager.getState() != 1) {
          fpsReportTimeMs = 0;
          SimpleArrayMap params = new EventParams<>();
          params.put("frame", timeLine1);
          params.put("effect", timeLine2);
          params.put("draw", timeLine3);
          params.put("face_count", 0);
        }
      }
      lastFrameTimeMs = now;
    }
    return true;
  }

  @Override public final void onSurfaceCreated() {
    // -1 as an ARGB int has every channel at 255, so each argument is 1.0f and the clear colour is
    // opaque white.
    GLES20.glClearColor(Color.red(-1) / 255.0f, Color.green(-1) / 255.0f, Color.blue(-1) / 255.0f, Color.alpha(-1) / 255.0f);
    // drawFrame3 reads this context when it builds the recording GlThread.
    eglManager.sharedContext = glThread.eglState;

    // surfaceReady limits the filter, buffer and texture setup to one run even if the surface is
    // created again.
    if (!surfaceReady) {
      // init filters
      mainFilter.onOutputSizeChanged(config.previewWidth, config.previewHeight);
      intermediateBuffer = new FrameBuffer(config.previewWidth, config.previewHeight);
      mainFilter.onInit();
      eglManager.videoFilter.onInit();
      eglManager.toFramebufferFilter.onInit();
      screenFilter.onInit();
      oesFilter.onInit();
      displayFilter.onInit();

      Logger2 glLogger = GLUtils.logger;
      // 创建OES纹理和SurfaceTexture，用于接收摄像头画面
      int[] texture = new int[1];
      GLES20.glGenTextures(1, texture, 0);
      GLES20.glBindTexture(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, texture[0]);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
      // The external texture is magnified with linear and minified with nearest sampling and
      // clamped at both edges, as external OES textures do not allow repeat wrapping.
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
      GLES20.glTexParameterf(GLES11Ext.GL_TEXTURE_EXTERNAL_OES, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
      oesTexture = new TextureFrame(texture[0], GLES11Ext.GL_TEXTURE_EXTERNAL_OES);
      // Frames the camera writes here trigger onFrameAvailable; they only reach oesTexture when
      // updateTexImage runs on the draw thread.
      surfaceTexture = new SurfaceTexture(oesTexture.textureId);
      surfaceTexture.setOnFrameAvailableListener(this);

      surfaceReady = true;
      // notifyAll wakes OpenCameraTask if it is already waiting; if it arrives later it sees
      // surfaceReady true and does not wait.
      synchronized (lock) {
        lock.notifyAll(); // 唤醒等待的线程
      }
    }
  }

  @Override public final void onSurfaceChanged(int width, int height) {
    viewWidth = width;
    viewHeight = height;
    // The output starts as the full view, and updateViewport narrows it straight after.
    outputSize.x = 0;
    outputSize.y = 0;
    outputSize.width = width;
    outputSize.height = height;
    updateViewport();

    if (camera != null) {
      try {
        // Focus starts when the surface size changes; a successful pass cancels the focus and
        // hands over to startAutoFocus.
        camera.autoFocus(new Camera.AutoFocusCallback() {
          @Override public void onAutoFocus(boolean success, Camera camera) {
            if (success) {
              Camera mCamera = camera;
              mCamera.cancelAutoFocus();
              try {    //实现相机的参数初始化
                startAutoFocus(CameraRenderer.this);
              } catch (Throwable throwable) {
                throwable.printStackTrace();
              }
            }
          }
        });
      } catch (Throwable e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * 实现相机的参数初始化
   */
  public static void startAutoFocus(final CameraRenderer cameraRenderer) {
    // Uses continuous picture focus when supported and plain auto focus otherwise, then starts
    // another autoFocus whose success calls this method again, so the cycle repeats while focusing
    // succeeds. An exception from setParameters or autoFocus is printed and ends the cycle.
    cameraRenderer.cameraParams = cameraRenderer.camera.getParameters();
    List<String> f = cameraRenderer.cameraParams.getSupportedFocusModes();
    if (f.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
      //1.连续对焦
      cameraRenderer.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
    } else {
      cameraRenderer.cameraParams.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
    }

    //2.设置参数
    try {
      cameraRenderer.camera.setParameters(cameraRenderer.cameraParams);
      cameraRenderer.camera.autoFocus(new Camera.AutoFocusCallback() {
        @Override public void onAutoFocus(boolean success, Camera camera) {
          if (success) {
            CameraRenderer.startAutoFocus(cameraRenderer);
          }
        }
      });
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  public final void setBeautyType(int type) {
    // Type 3 sets the soften level to 0.5; types 1, 4 and 8 each zero one lookup parameter and
    // mark the colour filter for a reload; any other value changes nothing.
    if (type == 3) {
      softenFilter.beautyLevel = 0.5f;
      softenFilter.setUniformValue(0.5f, "mBeautyLevel");
    } else {
      SkinBeautyParams params = beautyColorFilter.lutGenerator;
      switch (type) {
        case 1:
          params.redden = 0f;
          params.setUniformValue(0f, "redden");
          beautyColorFilter.needsLoad = true;
          break;
        case 4:
          params.whitening = 0f;
          params.setUniformValue(0f, "whitening");
          beautyColorFilter.needsLoad = true;
          break;
        case 8:
          params.pinking = 0f;
          params.setUniformValue(0f, "pinking");
          beautyColorFilter.needsLoad = true;
          break;
      }
    }
  }

  // set viewport
  public final void updateViewport() {
    // calculate real size
    int realWidth = viewWidth;
    int realHeight = viewHeight;
    int realX = 0;
    int realY = 0;
    // realX, realY, realWidth and realHeight form the on-screen rectangle. On a 1080x1920 view,
    // case 2 gives height 1440 at y 480, case 1 gives 1080x1920, and cases 3 and 4 give a 1080
    // square at y 1920-1080-180 = 660. On a 1080x2340 view case 1 widens to 1316 and shifts x to
    // -118 so the frame stays centred.
    switch (CameraConfig.getInstance().defaultCameraId) {
      case 2:
        realHeight = viewWidth * 4 / 3; // 4:3画面
        realY = viewHeight - realHeight;
        break;
      case 1:
        realHeight = viewWidth * 16 / 9; // 16:9画面
        if (realHeight <= viewHeight) {
          realWidth = viewHeight * 9 / 16;
          realX = (viewWidth - realWidth) / 2;
          realHeight = viewHeight;
        } else {
          realY = (viewHeight - realHeight) / 2;
        }
        break;
      case 4:
      case 3:
        realHeight = viewWidth;
        realY = viewHeight - realHeight - (realHeight / 6);
        break;
    }

    // calculate screen crop ratio
    int previewWidth = config.orientation % 180 != 0 ? config.previewHeight : config.previewWidth;
    int previewHeight = config.orientation % 180 != 0 ? config.previewWidth : config.previewHeight;
    int screenHeight = realHeight * previewWidth / realWidth;
    float percent = (previewHeight - screenHeight) / 2f / (config.orientation % 180 == 0 ? config.previewHeight : config.previewWidth);
    float[] texture = GLUtils.textureCoords(0, false, false);
    // The first value of each coordinate pair is passed to scaleCoord with percent, the second
    // with 0.
    float[] cropTexture = {
        GLUtils.scaleCoord(texture[0], percent),
        GLUtils.scaleCoord(texture[1], 0),
        GLUtils.scaleCoord(texture[2], percent),
        GLUtils.scaleCoord(texture[3], 0),
        GLUtils.scaleCoord(texture[4], percent),
        GLUtils.scaleCoord(texture[5], 0),
        GLUtils.scaleCoord(texture[6], percent),
        GLUtils.scaleCoord(texture[7], 0),
    };
    FloatBuffer cropBuffer = ByteBuffer.allocateDirect(cropTexture.length * 4)
            .order(ByteOrder.nativeOrder())
            .asFloatBuffer().put(cropTexture);
    cropFilter.setTexCoordBuffer(cropBuffer);
    // The crop pass turns off when percent is exactly 0, that is when the preview already has the
    // screen's ratio.
    cropFilter.enabled = percent != 0f;
    // update viewport
    FrameBuffer newFilter = readFrame;
    // readFrame is only reallocated when its size changes, to 720x960 in the example above; the
    // old buffer is recycled first.
    if (newFilter != null && (newFilter.width != previewWidth || newFilter.height != screenHeight)) {
      newFilter.recycle();
      newFilter = null;
    }
    if (newFilter == null) {
      newFilter = new FrameBuffer(previewWidth, screenHeight);
    }
    readFrame = newFilter;

    // 非全屏模式，输出尺寸是要算上偏移的，不用上面filter的
    outputSize.x = realX;
    outputSize.y = realY;
    outputSize.width = realWidth;
    outputSize.height = realHeight;

    // recording size
    EglManager manager = eglManager;
    manager.width = previewWidth;
    manager.height = screenHeight;
    manager.renderer = new Viewport(previewWidth, screenHeight);

    // circle filter，用于圈内滤镜渲染
    circleFilter.enabled = config.defaultCameraId == 4;
  }

  public final void openCamera() {
    // The check and the move to state 1 happen under lock, so repeated calls post at most one
    // OpenCameraTask until closeCamera resets the state.
    synchronized (lock) {
      if (cameraState != STATE_DEFAULT) {
        return;
      }
      cameraState = STATE_OPENING;
    }
    cameraHandler.post(new OpenCameraTask());
  }

  public final void closeCamera() {
    // Releasing the camera under lock means an OpenCameraTask that reaches its preview step
    // afterwards sees state 0 or a null camera and returns.
    synchronized (lock) {
      synchronized (this) {
        if (camera != null) {
          // The preview callback is removed before stopPreview and release so onPreviewFrame gets
          // no more buffers; pendingFrame is dropped with the camera that owns it.
          camera.setPreviewCallback(null);
          camera.stopPreview();
          camera.release();
          camera = null;
        }
        pendingFrame = null;
      }
      cameraState = STATE_DEFAULT;
    }
    // 在绘制线程中消费尚未更新的画面
    runOnDraw(new Runnable() {
      @Override public void run() {
        synchronized (CameraRenderer.this) {
          if (frameUpdatePending && surfaceTexture != null) {
            try {
              surfaceTexture.updateTexImage();
            } catch (Exception e) {
              e.printStackTrace();
            }
            frameUpdatePending = false;
          }
        }
      }
    });
  }

  /**
   * The first texture update only requests a render if a byte frame is already waiting; otherwise
   * onPreviewFrame requests it when the byte frame arrives.
   */
  @Override public synchronized void onFrameAvailable(SurfaceTexture surfaceTexture) {
    frameUpdatePending = true;
    if (!firstFrameReceived) {
      firstFrameReceived = true;
      if (pendingFrame != null) {
        glThread.requestRender();
      }
    }
  }

  // CameraOpenTask.run()==>Camera.setPreviewCallbackWithBuffer(this)
  @Override public synchronized void onPreviewFrame(byte[] data, Camera camera1) {
    // With a frame already waiting, the newer one replaces it and the older buffer goes back to
    // the camera, so at most one frame is held and older frames are dropped.
    if (pendingFrame == null) {
      pendingFrame = data;
      if (firstFrameReceived) {
        glThread.requestRender();
      }
    } else {
      camera1.addCallbackBuffer(pendingFrame);
      pendingFrame = data;
    }
  }

  /**
   * Runs on the camera thread: opens the camera, sets preview size, focus, rotation and frame
   * rate, waits for the GL surface, then starts the preview with two callback buffers. Each step
   * under lock first checks that closeCamera has not reset the state.
   */
  public final class OpenCameraTask implements Runnable {

    @Override public void run() {
      Camera.Parameters params;
      synchronized (lock) {
        // Ends the task if closeCamera ran since openCamera or a camera is already open; a failed
        // open is printed and the task ends.
        if (cameraState != STATE_OPENING) {
          return;
        }
        if (camera != null) {
          return;
        }
        // open camera
        try {
          camera = Camera.open(config.cameraId);
          cameraState = STATE_OPENED;
          params = camera.getParameters();
        } catch (Exception e) {
          e.printStackTrace();
          return;
        }
      }

      // set camera params
      int width = config.previewWidth;
      int height = config.previewHeight;

      List<Camera.Size> sizes = params.getSupportedPreviewSizes();
      boolean any = false;
      for (Camera.Size size : sizes) {
        if (size.width == width && size.height == height) {
          any = true;
          break;
        }
      }
      // If the configured size is not supported, the widest size with a 16:9 ratio
      // (defaultCameraId 1) or 4:3 ratio, not wider than the configured width, is used: for
      // 1280x720 with 640x480, 960x720 and 1440x1080 at 4:3 this gives 960x720. The chosen size is
      // written back to config and, if the view has a size, the viewport is recomputed on the draw
      // thread.
      if (!any) {
        int ratioWidth;
        int ratioHeight;
        if (config.defaultCameraId == 1) {
          ratioWidth = 16;
          ratioHeight = 9;
        } else {
          ratioWidth = 4;
          ratioHeight = 3;
        }
        int bestWidth = 0;
        int bestHeight = 0;
        for (Camera.Size size : sizes) {
          if (size.width * ratioHeight == size.height * ratioWidth && size.width <= config.previewWidth && size.width > bestWidth) {
            bestHeight = size.height;
            bestWidth = size.width;
          }
        }
        if (bestWidth <= 0 || bestHeight <= 0) {
          for (Camera.Size size : sizes) {
            int currentDelta = Math.abs(config.previewWidth - bestWidth) + Math.abs(config.previewHeight - bestHeight);
            int sizeDelta = Math.abs(size.width - bestWidth) + Math.abs(size.height - bestHeight);
            if (currentDelta > sizeDelta) {
              bestWidth = size.width;
              bestHeight = size.height;
            }
            if (sizeDelta == 0) {
              break;
            }
          }
        }
        config.previewWidth = bestWidth;
        config.previewHeight = bestHeight;
        if (viewWidth > 0) {
          runOnDraw(new UpdateViewportTask());
        }
        width = config.previewWidth;
        height = config.previewHeight;
      }
      // Texture coordinates are rebuilt on the draw thread on every open, since they depend on
      // config.orientation and config.facing.
      runOnDraw(new UpdateTexCoordsTask());

      params.setPreviewSize(width, height);
      List<String> f = params.getSupportedFocusModes();
      if (f.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO)) {
        //1.连续对焦(视频)
        params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_VIDEO);
      }
      params.setRotation(config.orientation);

      float appFps = 30f;
      // Android preview fps ranges are in thousandths of a frame per second, so 30 fps is 30000.
      // The range whose maximum is closest wins and a tie goes to the higher minimum: of
      // [15000,30000] and [30000,30000] the second is chosen.
      int desiredFps = (int) (appFps * 1000f);
      List<int[]> fpsRanges = params.getSupportedPreviewFpsRange();
      int[] selectedFps = fpsRanges.get(0);
      for (int i = 0; i < fpsRanges.size(); i++) {
        int[] range = fpsRanges.get(i);
        int delta1 = Math.abs(range[1] - desiredFps);
        int delta2 = Math.abs(selectedFps[1] - desiredFps);
        if (delta1 < delta2 || delta1 == delta2 && selectedFps[0] < range[0]) {
          selectedFps = range;
        }
      }
      params.setPreviewFpsRange(selectedFps[0], selectedFps[1]);

      // start preview
      synchronized (lock) {
        // 等待GL环境准备完毕
        if (!surfaceReady) {
          try {
            lock.wait();
          } catch (InterruptedException e) {
            e.printStackTrace();
          }
        }

        // The state is checked again after waking because closeCamera may have run while this
        // thread waited.
        if (cameraState != STATE_OPENED || camera == null) {
          return;
        }
        try {
          camera.setParameters(params);
          camera.setPreviewTexture(surfaceTexture);
        } catch (IOException e) {
          e.printStackTrace();
        }
        cameraState = STATE_PREVIEW;
        // NV21 uses 12 bits per pixel, so a 1280x720 preview needs 1280*720*12/8 = 1382400 bytes
        // per buffer; two buffers let one be drawn while the camera fills the other.
        int bytesSize = width * height * ImageFormat.getBitsPerPixel(ImageFormat.NV21) / 8;
        camera.addCallbackBuffer(new byte[bytesSize]);
        camera.addCallbackBuffer(new byte[bytesSize]);
        camera.setPreviewCallbackWithBuffer(CameraRenderer.this);
        previewStarted = true;
        // Reset so that no render is requested until the new session's first texture update
        // arrives.
        firstFrameReceived = false;
        camera.startPreview();
        camera.cancelAutoFocus();
      }
    }

    public final class UpdateViewportTask implements Runnable {

      @Override public void run() {
        updateViewport();
      }
    }

    public final class UpdateTexCoordsTask implements Runnable {

      @Override public void run() {
        // The screen and video buffers use coordinates built with the last argument true, the
        // bitmap read-back buffer with it false; both depend on orientation and on whether the
        // camera faces front.
        float[] texture = GLUtils.textureCoords(config.orientation,
                config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, true);
        FloatBuffer texBuffer = ByteBuffer.allocateDirect(texture.length * 4)
                .order(ByteOrder.nativeOrder()).asFloatBuffer();
        texBuffer.put(texture);
        screenFilter.setTexCoordBuffer(texBuffer);

        float[] tex = GLUtils.textureCoords(config.orientation,
                config.facing == Camera.CameraInfo.CAMERA_FACING_FRONT, false);
        outputTexCoords = ByteBuffer.allocateDirect(tex.length * 4).order(ByteOrder.nativeOrder()).asFloatBuffer().put(tex);
        eglManager.videoFilter.setTexCoordBuffer(texBuffer);
      }
    }

  }

  /**
   * Uses the lookup table at path as the first filter on the camera picture (from the draw
   * thread); an empty path turns that filter off.
   */
  public final void setFilterPath(final String path) {
    runOnDraw(new Runnable() {
      @Override public void run() {
        imageFilter.lutPath = path;
        imageFilter.needsReload = true;
        imageFilter.enabled = !android.text.TextUtils.isEmpty(path);
      }
    });
  }

  /**
   * Closes the camera, frees the GL objects on the draw thread, then ends the draw thread and the
   * camera thread.
   */
  public final void release() {
    closeCamera();
    runOnDraw(new CameraReleaseTask(this));
    glThread.release();
    cameraThread.quitSafely();
  }
}
