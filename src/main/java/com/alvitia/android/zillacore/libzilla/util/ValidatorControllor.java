/*
 * Two static helpers around a saripaar Validator. One builds the validator with a listener; the
 * other shows a failed rule's message on the offending view, as an inline error for text fields
 * and as a toast otherwise.
 */
package com.alvitia.android.zillacore.libzilla.util;

import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.mobsandgeeks.saripaar.Rule;
import com.mobsandgeeks.saripaar.Validator;

/**
 * 表单校验(saripaar)的公共处理。
 */
public class ValidatorControllor {

    /** 建立校验器：listener 既是带注解字段的对象，也接收校验结果 */
    public static Validator initValidator(Validator.ValidationListener listener) {
        Validator validator = new Validator(listener);
        // The same listener is also registered explicitly after construction.
        validator.setValidationListener(listener);
        return validator;
    }

    /** 校验失败：输入框上显示错误并取得焦点，其他控件弹出提示 */
    public static void onValidationFailed(View failedView, Rule<?> failedRule) {
        String message = failedRule.getFailureMessage();
        if (failedView instanceof EditText) {
            failedView.requestFocus();
            ((EditText) failedView).setError(message);
        } else {
            Toast.makeText(failedView.getContext(), message, Toast.LENGTH_SHORT).show();
        }
    }
}
