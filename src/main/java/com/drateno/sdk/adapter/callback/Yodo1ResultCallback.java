/*
 * Declares a result-code enum whose only constant, Success, maps to 1 through value().
 */
package com.drateno.sdk.adapter.callback;

public interface Yodo1ResultCallback
{
    enum ResultCode
    {
        Success(1);

        private final int value;

        ResultCode(int value)
        {
            this.value = value;
        }

        public int value()
        {
            return value;
        }
    }
}
