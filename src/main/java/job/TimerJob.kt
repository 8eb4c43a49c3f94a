package job

import kotlinx.coroutines.Job

/** The running countdown until a new SMS code may be requested. */
class TimerJob(val job: Job)
