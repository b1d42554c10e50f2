package app.validation2;

import app.welritec.functions.SwitchLambda;

import java.io.Serializable;

import text.RegexPattern;

import validation.BaseValidator;

/**
 * A string validator with two modes, fixed by the constructor used: a no-argument lambda (mode 0)
 * or a regex (mode 1). In both modes, an empty string passes when allowEmpty is set.
 */
public final class PredicateValidator extends BaseValidator {
    public final int switching_field;
    public final Serializable predicate;

    public PredicateValidator(RegexPattern regexPattern, boolean z) {
        super(z);
        this.switching_field = 1;
        this.predicate = regexPattern;
    }

    @Override
    public final boolean validate(String str) {
        switch (this.switching_field) {
            case 0:
                // Mode 0 never passes the input to the lambda: the lambda's Boolean decides for
                // every non-empty string, and for an empty one when allowEmpty is off.
                if (this.allowEmpty && str.length() == 0) {
                    return true;
                }
                return ((Boolean) ((SwitchLambda) this.predicate).invoke()).booleanValue();
            default:
                boolean z = this.allowEmpty;
                // For example, with allowEmpty true, "" passes without the regex. With allowEmpty
                // false, "" passes only if the regex matches it.
                if ((!z || str.length() != 0) && !((RegexPattern) this.predicate).matches(str)) {
                    return false;
                }
                return true;
        }
    }

    public PredicateValidator(boolean z, SwitchLambda switchLambda) {
        super(z);
        this.switching_field = 0;
        this.predicate = switchLambda;
    }
}
