// Stand-in for the SyteTro commons library (com.sytetro.commons): an operation performed on resources.
package com.sytetro.commons.io;

@FunctionalInterface
public interface ResourceOperation<T extends Resource> {

    void perform(T resource);
}
