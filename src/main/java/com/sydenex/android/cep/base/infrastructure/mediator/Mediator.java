package com.sydenex.android.cep.base.infrastructure.mediator;

/**
 * Interface used to define the base mediator component.
 */
public interface Mediator {
}
