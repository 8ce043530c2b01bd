// Stand-in for the kankan wheel widget's OnWheelChangedListener, under the obfuscated form the code
// implements: a(wheel, newIndex) after the wheel's current item changed.
package kankan.wheel.widget;

public interface OnWheelChangedListener {

    void a(WheelView wheel, int newIndex);
}
