/*
 * Sensor listener for proximity readings, bound to the thread that created it: the ThreadChecker
 * field records the constructing thread and checkIsOnValidThread throws on any other. Events or
 * accuracy changes from any other sensor type end in an AssertionError.
 */
package com.lanreto.apprtc;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import org.webrtc.ThreadUtils;

public final class ProximitySensorListener implements SensorEventListener
{
  public final ThreadUtils.ThreadChecker threadChecker = new ThreadUtils.ThreadChecker();
  public final Runnable callback;
  public ProximitySensorListener(Context context, Runnable callback) {
    ThreadLogger.logThreadInfo();
    this.callback = callback;
    SensorManager sensorManager = ((SensorManager)context.getSystemService(Context.SENSOR_SERVICE));

  }

  @Override
  public final void onAccuracyChanged(Sensor sensor, int i) {
    this.threadChecker.checkIsOnValidThread();
   
    // Accuracy changes from the proximity sensor are accepted and ignored.
    if(sensor.getType() == Sensor.TYPE_PROXIMITY)
    {
      return;

    }
    throw new AssertionError("Expected condition to be true");
  }
  
  @Override
  public final void onSensorChanged(SensorEvent sensorEvent) {

    this.threadChecker.checkIsOnValidThread();
  
    if(sensorEvent.sensor.getType() == Sensor.TYPE_PROXIMITY)
    {
      // For a proximity sensor the first value is the measured distance in centimetres.
      float value = sensorEvent.values[0];
          
      // No proximity sensor is held to compare the reading against.
      throw new NullPointerException();
    }
    else
    {
      throw new AssertionError("Expected condition to be true");
    }
  }
}
