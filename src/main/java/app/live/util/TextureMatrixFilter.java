/*
 * GPU filter whose vertex shader multiplies each texture coordinate by a 4x4 textureMatrix uniform
 * before sampling, letting callers rotate, flip or crop the source. The matrix starts as identity,
 * so coordinates pass through unchanged until a caller replaces it.
 */
package app.live.util;

import android.opengl.Matrix;

import app.beauty.GPUFilter;

public final class TextureMatrixFilter extends GPUFilter {

    public final float[] transformMatrix;

    public TextureMatrixFilter() {

        super(  "attribute vec4 position;\n" +
                "attribute vec4 inputTextureCoordinate;\n" +
                "varying vec2 textureCoordinate;\n" +
                "\n" +
                "uniform mat4 textureMatrix;\n" +
                "\n" +
                "void main() {\n" +
                "    gl_Position = position;\n" +
                "    textureCoordinate = (textureMatrix * inputTextureCoordinate).xy;\n" +
                "}\n",
                "varying highp vec2 textureCoordinate;\n" +
                        " \n" +
                        "uniform sampler2D inputImageTexture;\n" +
                        " \n" +
                        "void main()\n" +
                        "{\n" +
                        "     gl_FragColor = texture2D(inputImageTexture, textureCoordinate);\n" +
                        "}");

        this.transformMatrix = new float[16];

        Matrix.setIdentityM(this.transformMatrix, 0);
    }

    @Override
    public final void onInit() {

        super.onInit();

        // Registered after super.onInit because the uniform lookup needs the linked program
        // handle; the current matrix is then uploaded.
        this.inputs.put("textureMatrix", new TextureMatrixUniform(this.program));

        setUniformValue(this.transformMatrix, "textureMatrix");
    }
}
