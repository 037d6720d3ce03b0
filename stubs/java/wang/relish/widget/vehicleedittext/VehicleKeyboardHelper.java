// Stand-in for vehicleedittext's plate keyboard (wang.relish.widget), not served: the field keeps the
// system keyboard, set to capital letters.
package wang.relish.widget.vehicleedittext;

import android.text.InputType;
import android.widget.EditText;

public class VehicleKeyboardHelper {
    public static void bind(EditText editText) {
        editText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS);
    }
}
