package app.beauty;

import android.opengl.GLES11Ext;
import android.opengl.GLES20;
import android.util.SparseArray;

import java.io.Serializable;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;

import ab.FrameBuffer;
import ab.RenderTarget;
import ab.RotationUtils;
import ab.TextureBase;
import bb.GLAttribute;
import bb.GLTextureUniform;
import bb.GLUniform;
import bb.GLUniformBase;
import bb.GLUniformBase.UniformType;
import bb.GLUtils;
import app.AppGlobals;
import app.io.Logger2;

/**
 * Single-pass filter: it compiles its program lazily on first draw, keeps shader inputs by name,
 * and draws a four-vertex full-screen triangle strip.
 */
public class GPUFilter {

  protected static final String DEFAULT_VSH = """
attribute vec4 position;
attribute vec4 inputTextureCoordinate;
\s
varying vec2 textureCoordinate;
\s
void main()
{
    gl_Position = position;
    textureCoordinate = inputTextureCoordinate.xy;
}""";

  private static final String DEFAULT_FSH = """
varying highp vec2 textureCoordinate;
\s
uniform sampler2D inputImageTexture;
\s
void main()
{
     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);
}""";

  /// Logger named after the class
  public final Logger2 logger =
                         new Logger2(getClass().getSimpleName());

  /**
   * 32 bytes hold 8 floats, an x,y pair for each of the four strip vertices. The texture
   * coordinate buffer has the same layout.
   */
  public final FloatBuffer vertexBuffer;

  /// Texture coordinate buffers
  public final SparseArray
  <FloatBuffer> texCoordBuffers;

  /// Shader inputs by name
  public final HashMap inputs;

  /// Downstream filters and the input index they receive this output on
  public final HashMap targets;

  /// Input textures by index
  public final SparseArray
                  <TextureBase>
  textures;

  public int outputWidth;
  public int outputHeight;

  public RotationUtils pool;

  /// The vertex shader source
  public final String
  vertexShaderSource;

  /// The fragment shader source
  public final String
  fragmentShaderSource;

  /// Linked program handle
  public int program;

  /// Texture type for each input texture
  public final int[] textureTypes;

  /// Whether the filter is enabled
  public boolean enabled;

  /// For debugging
  public String name;

  public boolean initialized;
  public boolean dirty;

  /**
   * Uses the default shaders.
   */
  public GPUFilter() {
    this(DEFAULT_VSH, DEFAULT_FSH);
  }

  public GPUFilter(
    final String vertexShader,
    final String fragmentShader
  ){
    name = "unknown";

    enabled = true;
    dirty = false;

    vertexShaderSource = vertexShader;
    fragmentShaderSource = fragmentShader;
    initialized = false;

    inputs = new HashMap();
    textures = new SparseArray();

    texCoordBuffers = new SparseArray();
       targets = new HashMap();

    // Called from the constructor before subclass fields are set, so overrides must return a
    // constant.
    textureTypes =
    new int[getInputCount()];

    // All inputs start as 2D textures. setTexture marks the filter dirty when an input's type
    // differs.
    Arrays.fill(textureTypes,
                0,
                textureTypes.length,
                GLES20.GL_TEXTURE_2D);

    
    /// Initialize vertex buffers
    float[] TEXTURE_COORDS = GLUtils.DEFAULT_TEXTURE_COORDS;
    float[] VERTICES = GLUtils.DEFAULT_VERTICES;

    /// init vertex byte buffer
  vertexBuffer = ByteBuffer.allocateDirect(
                   32)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer();
    vertexBuffer.put(VERTICES);

    /// init texture coord buffer
  FloatBuffer texBuffer = ByteBuffer.allocateDirect(
                   32)
      .order(ByteOrder.nativeOrder())
      .asFloatBuffer();
    texBuffer.put(TEXTURE_COORDS);

    /// Assign the default texture coord
    texCoordBuffers.put(0, texBuffer);
  }

  /**
   * Binds to the current program handle, so call this after the base onInit has linked. destroy
   * clears every input, so subclasses must re-add their uniforms in their own onInit.
   */
  public final void addUniform(
    String uniformName,
    UniformType type
  ){
    inputs.put(uniformName,
    new GLUniform(program, uniformName, type));
  }

  public final void addUniformValue(
    String uniformName,
    UniformType type,
    Serializable value
  ){
    inputs.put(uniformName,
    new GLUniform(program, uniformName, type));

    /// Initialize the uniform value
    setUniformValue(value, uniformName);
  }

  public void draw(
    RenderTarget target
  ){
    if (!initialized) {
      onInit();
    }
    /// Rebuild the program after a texture type change
    if (dirty) {
      // destroy clears inputs and onInit rebuilds them against a program recompiled for the
      // current textureTypes.
      dirty = false;
      destroy();
      onInit();
    }
    
    /// Use program
    GLES20.glUseProgram(program);
    // With a null target, drawing goes to whatever target is current.
    if (target != null) {
      target.makeCurrent();
    }

    /// Bind all inputs
    for (GLUniformBase u : (Collection<GLUniformBase>) inputs.values()) {
      u.bind();
    }

    /// Draw the arrays
    GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP,
                        0,
                        4);

    /// Unbind all inputs
    for (GLUniformBase u : (Collection<GLUniformBase>) inputs.values()) {
      u.unbind();
    }

    /// Release resources
    pool.release(this);
    /// Query GL errors when debugging
    if (AppGlobals.debugMode) {
      int error = GLES20.glGetError();
      if (error != 0) {
        Integer.toHexString(error);
      }
    }
  }

  /**
   * Sampler names follow the index: 0 is inputImageTexture, 1 is inputImageTexture2, 2 is
   * inputImageTexture3.
   */
  public int getInputCount() {
    return 1;
  }

  public void onInit() {
    // Repeated calls do nothing until destroy clears initialized.
    if (initialized) {
      return;
    }

    /// Get shared pool instance
    if (pool == null)
        pool = RotationUtils.obtain();

    int programId;
    int[] compileStatus = new int[1];
    
    /// Compile the vertex shader
    int vertexShader = GLUtils.compileShader(
      GLES20.GL_VERTEX_SHADER,
      vertexShaderSource
    );

    // If a compile or link fails, program is 0, but the inputs below are still created.
    if (vertexShader != 0) {

      String frag =
        fragmentShaderSource;

      // Check if we need external oes extension
      boolean hasExtension =
      false;
      
      for (int i = 0;
        i < textureTypes.length; i++) {

        // Check if texture type is external
        if (textureTypes[i] ==
            GLES11Ext.GL_TEXTURE_EXTERNAL_OES) {
          // The extension line is added once, however many inputs are external, and it goes before
          // all other source.
          if (!hasExtension) {
            /// Add extension to the shader
            final String extension =
            "#extension GL_OES_EGL_image_external : require\n";
            frag = extension + frag;
            hasExtension = true;
          }

          // Replace sampler2D texture with samplerExternalOES
          String TEXTURE = "uniform sampler2D inputImageTexture";
          String OES = "uniform samplerExternalOES inputImageTexture";
          if (i != 0) {
            TEXTURE = TEXTURE + Integer.toString(i + 1);
              OES =   OES + Integer.toString(i + 1);
          }

          // Append ;
          TEXTURE = TEXTURE + ";";
          // The trailing semicolon stops the match for input 1 from also hitting
          // inputImageTexture2 and later names.
          OES = OES + ";";

          // Replace shader
          if (!frag.contains(TEXTURE)) {
            // The process exits unless the fragment source declares the sampler exactly in this
            // form.
            System.exit(0);
          }
          frag = frag.replace(TEXTURE, OES);
        }
      }

      /// Compile the fragment shader
      int fragmentShader = GLUtils.compileShader(
        GLES20.GL_FRAGMENT_SHADER,
        frag
      );

      /// Check fragment shader
      if (fragmentShader != 0) {
        programId = GLES20.glCreateProgram();

        /// Attach the 2 shaders
        GLES20.glAttachShader(programId, vertexShader);
        GLES20.glAttachShader(programId, fragmentShader);
    
        /// Link the 2 shaders
        GLES20.glLinkProgram(programId);

        /// Get linking status
        GLES20.glGetProgramiv(
          programId,
          GLES20.GL_LINK_STATUS,
          compileStatus, 0
        );

        /// Check linking status
        if (compileStatus[0] > 0) {    
          // The shaders are deleted only after a successful link; the program keeps them until it
          // is deleted itself.
          GLES20.glDeleteShader(vertexShader);
          GLES20.glDeleteShader(fragmentShader);
        } else {
          programId = 0;
        }
      } else {
        programId = 0;
      }
    } else {
      programId = 0;
    }

    final UniformType arrayType = UniformType.FLOAT_BUFFER;

    /// Update program id value
    program = programId;
    // Vertex positions and texture coordinates are attributes fed from float buffers, not
    // uniforms.
    inputs.put("position", new GLAttribute(program, "position", arrayType));
    inputs.put("inputTextureCoordinate", new GLAttribute(program, "inputTextureCoordinate", arrayType));

    /// Add uniforms depending on inputs count
    for (int i = 0; i < getInputCount(); i++) {
      /// Create default texture name
      String f;
      if (i == 0) {
           f = "inputImageTexture";
      } else {
           f = "inputImageTexture" +
               Integer.toString(i + 1);
      }
      inputs.put(f, new GLTextureUniform(program, f, i));
    }

    /// Initialize vertex buffer
    setUniformValue(vertexBuffer, "position");

    /// 初始化 TexCoord
    setUniformValue(
      texCoordBuffers.get(0),
      "inputTextureCoordinate"
    );
    initialized = true;
    dirty =
       false;
  }

  public boolean isEnabled() {
    return enabled;
  }

  /**
   * Only input 0 counts. The pipeline uses this to decide that a filter is ready to draw.
   */
  public boolean hasInputTexture() {
    return textures.get(0) != null;
  }

  public void setPool(RotationUtils pool) {
    this.pool = pool;
  }


  /**
   * Sets the value of a named shader input.
   */
  public final void setUniformValue(
    Object value, String name
  ){
    // Unknown names are ignored, so a value set before its input is added is lost.
    GLUniformBase u =
    (GLUniformBase) inputs.get(name);

    /// Set the value
    if (u != null) {
      u.value = value;
    }
  }

  /**
   * Stores the output size of this filter.
   */
  public void onOutputSizeChanged(
    int width, int height
  ){
    toString();
    outputWidth = width;
    outputHeight = height;
  }

  /**
   * Binds a texture to the given input index.
   */
  public void setTexture(
    int index,
    TextureBase texture
  ){
    /// A changed texture type needs a rebuilt program
    if (textureTypes[index]
        != texture.getType()) {
      // index must be below getInputCount() and texture must be non-null. A change such as 2D to
      // external OES rebuilds the program on the next draw.
      textureTypes[index] =
                   texture.getType();
      dirty = true;
    }

    /// Uniform name of this input
    String name;
    if (index == 0) {
         name = "inputImageTexture";
    }else{
         name = "inputImageTexture" +
          Integer.toString(index + 1);
    }

    /// Add texture to input
    setUniformValue(texture, name);
    // Read by hasInputTexture and cleared by the pipeline at the start of every frame.
    textures.put(index, texture);

    /// Register this filter as a consumer of the framebuffer
    if (texture instanceof FrameBuffer fb) {
      HashSet consumers = fb
        .consumers;
      consumers.add(this);
    }
  }
  
  /**
   * Add a texture coord buffer.
   */
  public void setTexCoordBuffer(
    FloatBuffer buffer
  ){
    /// 缓存并设置到输入
    texCoordBuffers.put(0, buffer);
    // Only the first texture coordinate slot is used.
    setUniformValue(
      buffer, "inputTextureCoordinate"
    );
  }

  /**
   * 销毁 program 并清除 inputs
   */
  public void destroy() {
    toString();
    if (!initialized) {
      return;
    }
    // Uniform values are dropped with their inputs, so textures and values must be set again after
    // a rebuild.
    inputs.clear();

    pool.release(this);
    int handle = program;

    /// 直接销毁程序并返回
    if (handle != 0) {
    // A zero or invalid handle is only logged. initialized is cleared either way, so the next draw
    // recompiles.
    if (GLES20.glIsProgram(handle)) {
      GLES20.glDeleteProgram(handle);
      initialized = false;
      return;
    }}

    GLUtils.logger.warn("delete illegal program:" + handle);
    initialized =false;
  }

  /**
   * Get name for debugging and logging.
   */
  @Override public String toString() {
    return name;
  }
}
