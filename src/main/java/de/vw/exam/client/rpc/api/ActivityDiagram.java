/*
 * Declares no methods; it serves only as the return type of ExamServer.ad.
 */
package de.vw.exam.client.rpc.api;

public interface ActivityDiagram {
}
