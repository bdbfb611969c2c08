/*
 * Interface with two no-argument callbacks: a work step and a completion step.
 */
package org.ixvozo;

public interface IAsyncCallback
{
    void workToDo();

    void onComplete();
}
