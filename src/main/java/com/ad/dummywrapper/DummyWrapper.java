package com.ad.dummywrapper;

import com.ad.wrapper.Wrapper;

/**
 * The module that does nothing.
 */
public final class DummyWrapper extends Wrapper {
}
