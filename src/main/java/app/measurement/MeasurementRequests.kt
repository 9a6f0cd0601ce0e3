package app.measurement

/** The measurement API's requests, as the client's methods take them. */
class DeletionRequest : MeasurementRequestBase()

class WebSourceRequest : MeasurementRequestBase()

class WebTriggerRequest : MeasurementRequestBase()

class SourceRequest : MeasurementRequestBase()
