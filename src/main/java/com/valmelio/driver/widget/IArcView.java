/*
 * Draws a dome filled with a top-to-bottom linear gradient, its curved edge spanning the view's
 * full width. onSizeChanged stores the size, resets the path, puts the curve's ends at the bottom
 * corners and puts its control point above the top edge. onDraw then adds the quadratic curve and
 * fills it, closing the shape along the bottom edge. setColor swaps the gradient colours, which
 * default to white.
 */
package com.valmelio.driver.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

public class IArcView extends View {

    private Paint mPaint;
    private Path mPath=new Path();
    private PointF mStartPoint;
    private PointF mEndPoint;
    private PointF mControlPoint;
    private int mWidth;
    private int mHeight;
    private int mArcHeight=200;

    private int mStartColor ;
    private int mEndColor;

    private LinearGradient mLinearGradient;

    public IArcView(Context context) {
        super(context);
        init();
    }

    public IArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public IArcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public IArcView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init(){
        mPaint=new Paint();
        mPaint.setAntiAlias(true);
        //画笔宽度
        mPaint.setStrokeWidth(10);
        //设置画笔风格为填充
        mPaint.setStyle(Paint.Style.FILL);
        mStartPoint=new PointF(0,0);
        mEndPoint=new PointF(0,0);
        mControlPoint=new PointF(0,0);
        mStartColor = Color.parseColor("#FFFFFF");
        mEndColor = Color.parseColor("#FFFFFF");
    }

    public void setColor(int start,int end){
        mStartColor = start;
        mEndColor = end;
        // Built from the current size, so before the first layout it spans zero height; the
        // colours are stored too, so onSizeChanged rebuilds the gradient at the real size.
        mLinearGradient = new LinearGradient(mWidth/2,0,mWidth/2,mHeight,mStartColor,mEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {

        super.onSizeChanged(w, h, oldw, oldh);
        mWidth=w;
        mHeight=h;

        mPath.reset();

        mPath.moveTo(0,0);


        mStartPoint.x = 0;
        mStartPoint.y = mHeight;
        mEndPoint.x = mWidth ;
        mEndPoint.y = mHeight;

        mControlPoint.x = mWidth /2;
        // A control point at -height makes the curve's midpoint touch the top edge: y = (h - 2h +
        // h) / 4 = 0, so with h = 200 it is (200 - 400 + 200) / 4 = 0, reached at x = width / 2.
        mControlPoint.y = -mHeight;

        Log.w("弧度","=="+mHeight);
        // MIRROR tiling matters only outside 0..height; inside that range the colour runs from
        // start at the top to end at the bottom.
        mLinearGradient = new LinearGradient(mWidth/2,0,mWidth/2,mHeight,mStartColor,mEndColor, Shader.TileMode.MIRROR);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setShader(mLinearGradient);
        mPath.moveTo(mStartPoint.x,mStartPoint.y);
        mPath.quadTo(mControlPoint.x,mControlPoint.y,mEndPoint.x,mEndPoint.y);
        canvas.drawPath(mPath,mPaint);
    }
}
