package com.pelletia.common.core;

public final class R {
}
