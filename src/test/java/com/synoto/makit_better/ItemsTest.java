package com.synoto.makit_better;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ItemsTest {
    @BeforeAll static void load() { TestHost.load(); }

    @Test void smoke() { }
}
