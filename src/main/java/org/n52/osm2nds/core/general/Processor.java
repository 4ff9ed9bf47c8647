/*
 * Runs one conversion as a fixed sequence. It validates both input paths, unmarshals and validates
 * the parameters, unmarshals and restructures the OSM data, then creates the geodatabase through
 * NetworkGeodatabaseFactory and builds its network dataset. After each step,
 * fireNextStepFinishedEvent logs a message and notifies the listeners kept in eventListenerList. A
 * listener must be added before process starts to hear every step. The first exception ends
 * process, so no later event fires.
 */
package org.n52.osm2nds.core.general;

import java.io.File;
import java.io.IOException;

import javax.swing.event.EventListenerList;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

import org.n52.osm2nds.data.globaldata.FileValidation;
import org.n52.osm2nds.data.globaldata.FileValidationException;
import org.n52.osm2nds.data.osm.restructured.OSM;
import org.n52.osm2nds.data.osm.schema.Osm;
import org.n52.osm2nds.factories.NetworkGeodatabaseFactory;
import org.n52.osm2nds.logging.LogMessageInformer;
import org.n52.osm2nds.parameters.schema.Parameters;
import org.n52.osm2nds.parameters.schema.ParametersValidation;
import org.n52.osm2nds.reader.ReaderException;

/**
 * Runs one conversion step by step and tells its listeners after each finished step.
 */
public class Processor {

	private final Arguments arguments;
	private final LogMessageInformer LOG;
	
	/**
	 * Holds the step listeners under the INextStepFinishedEventListener class key, which add,
	 * remove and fire all use.
	 */
	private EventListenerList eventListenerList = new EventListenerList();
	
	public Processor(Arguments arguments, LogMessageInformer LOG) {
		this.arguments = arguments;
		this.LOG = LOG;
	}
	
	public LogMessageInformer getLogger() {
		return LOG;
	}
	
	/**
	 * Each step ends in one event; the first failing step ends the process with its exception.
	 */
	public void process() throws FileValidationException, ReaderException, InitializationException, ParameterException, IOException {
		// false means the file must already exist and be readable, or a FileValidationException
		// ends the process before any event.
		File file_OSM = FileValidation.makeValidFile(arguments.getPath_file_OSM(), false);
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM file successfully validated."));
		
		File file_parameters = FileValidation.makeValidFile(arguments.getPath_file_parameters(), false);
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Parameters file successfully validated."));
		
		// The parameters are read and validated before the OSM file, so a bad parameters file
		// fails before the OSM data is parsed.
		Parameters parameters = read(file_parameters, Parameters.class);
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Parameters file successfully read."));
		
		new ParametersValidation(LOG, parameters).isValid();
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Parameters successfully validated."));
		
		Osm osm = read(file_OSM, Osm.class);
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM file successfully read."));
		
		OSM oSM = new OSM(osm);
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "OSM data successfully restructured."));
		
		// Receives this processor along with the parsed parameters, the restructured OSM data, the
		// output directory and the region name.
		NetworkGeodatabaseFactory networkGeodatabaseFactory = new NetworkGeodatabaseFactory(
				this, parameters, oSM, arguments.getPath_directory_output(), arguments.getRegion_name());
		
		// Built once more now that its sources hold the features.
		networkGeodatabaseFactory.getOSMNetworkDataset().buildNetwork();
		fireNextStepFinishedEvent(new NextStepFinishedEvent(this, "Network dataset successfully built."));
	}
	
	/**
	 * Creating the JAXB context fails with an InitializationException. A failing unmarshal, or a
	 * root that does not cast to clazz, fails with a ReaderException.
	 */
	private <T> T read(File file, Class<T> clazz) throws ReaderException, InitializationException {
		JAXBContext context;
		try {
			context = JAXBContext.newInstance(clazz);
		} catch (JAXBException e) {
			throw new InitializationException("The XML binding for '" + clazz.getSimpleName() + "' could not be created.", e);
		}
		try {
			return clazz.cast(context.createUnmarshaller().unmarshal(file));
		} catch (JAXBException | ClassCastException e) {
			// The parser's own message sits in the cause, if there is one.
			Throwable reason = e.getCause() == null ? e : e.getCause();
			// The message reads, for example, "The file 'x.osm' could not be read: " followed by
			// the cause's message.
			throw new ReaderException("The file '" + file.getPath() + "' could not be read: " + reason.getMessage(), e);
		}
	}
	
	/**
	 * Logs the event's message and tells every listener.
	 */
	public void fireNextStepFinishedEvent(NextStepFinishedEvent event) {
		LOG.info(event.getMessage());
		// getListeners returns a new array, so a listener that removes itself during the loop does
		// not disturb it.
		for (INextStepFinishedEventListener listener : eventListenerList.getListeners(INextStepFinishedEventListener.class)) {
			listener.nextStepFinishedEventOccured(event);
		}
	}
	
	public void addNextStepFinishedEventListener(INextStepFinishedEventListener listener) {
		eventListenerList.add(INextStepFinishedEventListener.class, listener);
	}
	
	public void removeNextStepFinishedEventListener(INextStepFinishedEventListener listener) {
		eventListenerList.remove(INextStepFinishedEventListener.class, listener);
	}
}
