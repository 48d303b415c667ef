/*
 * A technical error that carries a TechnicalErrorType plus a free-text description, which is never
 * null, and a readable toString for logs.
 */
package com.sydenex.android.cep.base.infrastructure.error;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sydenex.android.cep.base.infrastructure.error.type.TechnicalErrorType;

import org.jetbrains.annotations.NotNull;

/**
 * Main class used to define a technical exception type.
 */
public class TechnicalException extends FCException {


    @NonNull
    public String description = "";

    public TechnicalException(TechnicalErrorType type) {
        super(type);
    }

    /**
     * A null description is stored as the empty string, so getDescription and toString never yield
     * null.
     */
    public TechnicalException(TechnicalErrorType type, @Nullable String description) {
        super(type);
        if (description != null) {
            this.description = description;
        } else {
            this.description = "";
        }
    }


    @NotNull
    public String getDescription() {
        return description;
    }

    @Override
    public String toString() {
        // Prints the type through its label, e.g. HTTP_ERROR with "timeout" gives
        // TechnicalException{type='Http', description='timeout'}.
        return "TechnicalException{" +
                "type='" + getErrorType() + '\'' +
                ", description='" + description + '\'' +
                "}";
    }
}
